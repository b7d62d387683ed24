/*
 * Handles clicks for several screens through one View.OnClickListener. The action code given at
 * construction picks the branch and decides how the stored target is cast. The branches validate
 * and submit a new prayer request, open the add-request screen, build and share a request as plain
 * text, open the last menu option from settings, clear a text field, or toggle password masking.
 * The navigation branches also call AppUtils.incrementAdCount. An action paired with a target of
 * the wrong type fails with a ClassCastException at the cast.
 */
package app.ads;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.back.RangeMapper;
import app.dispatch.TaskRunner;
import app.endicon.ClearTextIconDelegate;
import app.endicon.IconActionDelegate;
import app.endicon.PasswordToggleIconDelegate;
import app.solmelia.ui.SettingsFragment;
import app.text.DelimitedRanges;
import app.text.DelimiterSearch;
import app.util.AppUtils;

import com.telvebex.rosaryhelper.AddRequestActivity;
import com.telvebex.rosaryhelper.MainActivity;
import com.telvebex.rosaryhelper.RequestDetailActivity;
import com.telvebex.rosaryhelper.RequestListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;
import kotlin.text.StringsKt;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; each of 0 to 7 expects its own target type, and any other value
     * falls to the default branch.
     */
    public final int action;
    /**
     * The object acted on; its required type depends on action, for example AddRequestActivity for
     * 0 and RequestDetailActivity for 2.
     */
    public final Object target;

    public ButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object target = this.target;
        switch (action) {
            case 0:
                AddRequestActivity addRequestActivity = (AddRequestActivity) target;
                int i = AddRequestActivity.REQUEST_TYPE;
                EditText editText = addRequestActivity.countryInput;
                // String.valueOf on a null Editable yields the text "null", which is four
                // characters long and so passes the two-character checks below.
                addRequestActivity.country = String.valueOf(editText != null ? editText.getText() : null);
                // Calendar fields 1 and 5 are YEAR and DAY_OF_MONTH, so the stored date reads as
                // day, full month name in the default locale, then year, with no zero padding on
                // the day.
                Calendar instance = Calendar.getInstance(TimeZone.getDefault());
                int i2 = instance.get(1);
                addRequestActivity.date = instance.get(5) + " " + new SimpleDateFormat("MMMM").format(instance.getTime()) + " " + i2;
                EditText nameInput = addRequestActivity.nameInput;
                addRequestActivity.name = String.valueOf(nameInput != null ? nameInput.getText() : null);
                EditText titleInput = addRequestActivity.titleInput;
                addRequestActivity.title = String.valueOf(titleInput != null ? titleInput.getText() : null);
                EditText descriptionInput = addRequestActivity.descriptionInput;
                addRequestActivity.description = String.valueOf(descriptionInput != null ? descriptionInput.getText() : null);
                String str = addRequestActivity.name;
                // A name shorter than two characters, including an empty field, is replaced rather
                // than rejected.
                if (str.length() < 2) {
                    addRequestActivity.name = "Anonymous";
                }
                String country = addRequestActivity.country;
                // Checks run in the order country, title, description; only the first failing
                // check shows a dialog, and nothing is submitted in that case.
                if (country.length() < 2) {
                    addRequestActivity.showAlertDialog("No Country Selected", "Please select country from drop down!");
                } else {
                    String title = addRequestActivity.title;
                    if (title.length() < 6) {
                        addRequestActivity.showAlertDialog("Invalid title", "Please enter a title having at least 6 character length!");
                    } else {
                        String description = addRequestActivity.description;
                        if (description.length() < 15) {
                            addRequestActivity.showAlertDialog("Invalid description", "Please enter a description having at least 15 character length!");
                        } else {
                            // Submission runs TaskRunner with code 4 on a new single-thread
                            // executor and hands it a Handler bound to the main looper, through
                            // which it can reach the UI thread.
                            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                            Handler handler = new Handler(Looper.getMainLooper());
                            newSingleThreadExecutor.execute(new TaskRunner(addRequestActivity, 4, handler));
                            // Its thread ends once that one task is done.
                            newSingleThreadExecutor.shutdown();
                        }
                    }
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                int j = MainActivity.defaultState;
                mainActivity.startActivity(new Intent(mainActivity, AddRequestActivity.class));
                AppUtils.incrementAdCount();
                break;
            case 2:
                RequestDetailActivity requestDetailActivity = (RequestDetailActivity) target;
                int k = RequestDetailActivity.INITIAL_VALUE;
                String requestName = requestDetailActivity.requestName;
                String requestTitle = requestDetailActivity.requestTitle;
                String requestDescription = requestDetailActivity.requestDescription;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The template begins and ends with a newline plus four spaces, and both text
                // lines carry the same four-space indent, so the trimming below leaves two lines
                // with no leading spaces.
                String template = "\n    Prayer request from " + requestDetailActivity.capitalize(requestName) + ": " + requestDetailActivity.capitalize(requestTitle) + ", \n    \"" + requestDetailActivity.capitalize(requestDescription) + "\"\n    ";
                // Split into lines, then remove the indent common to all non-blank lines.
                List<String> asList = Arrays.asList("\r\n", "\n", "\r");
                DelimitedRanges ranges = new DelimitedRanges(template, 0, 0, new DelimiterSearch(asList, false));
                RangeMapper rangeMapper = new RangeMapper(template, 2);
                // lines holds every piece between line breaks, blank ones included; the first and
                // last indexes in the trimming loop below refer to this list.
                List lines = SequencesKt.toList(new TransformingSequence(ranges, rangeMapper));
                ArrayList arrayList = new ArrayList();
                for (Object line : lines) {
                    if (!StringsKt.isBlank((String) line)) {
                        arrayList.add(line);
                    }
                }
                ArrayList indents = new ArrayList(arrayList.size());
                // i3 stops at the first character that is neither whitespace nor a space
                // character; a line made only of such characters is given its full length.
                for (Object line : arrayList) {
                    String next = (String) line;
                    int length = next.length();
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length) {
                            i3 = -1;
                            break;
                        }
                        if (!Character.isWhitespace(next.charAt(i3)) && !Character.isSpaceChar(next.charAt(i3))) {
                            break;
                        }
                        i3++;
                    }
                    if (i3 == -1) {
                        i3 = next.length();
                    }
                    indents.add(Integer.valueOf(i3));
                }
                // Takes the smallest indent, falling back to 0 when there are no non-blank lines.
                // Example: indents 4 and 4 give 4, but a description holding its own line break
                // adds a line with indent 0, making the minimum 0 and leaving every line
                // untrimmed.
                Iterator indentIterator = indents.iterator();
                Integer minIndent;
                if (!indentIterator.hasNext()) {
                    minIndent = null;
                } else {
                    int intValue = ((Number) indentIterator.next()).intValue();
                    while (true) {
                        if (!indentIterator.hasNext()) {
                            break;
                        }
                        int intValue2 = ((Number) indentIterator.next()).intValue();
                        if (intValue > intValue2) {
                            intValue = intValue2;
                        }
                    }
                    minIndent = Integer.valueOf(intValue);
                }
                int indent = minIndent != null ? minIndent : 0;

                // Used only as the initial capacity of the StringBuilder below.
                int templateLength = template.length();
                lines.size();
                // Counted over all lines, so the trailing line of four spaces is the last one and
                // is dropped.
                int lastIndex = lines.size() - 1;
                ArrayList trimmedLines = new ArrayList();
                int index = 0;
                for (Object o : lines) {
                    int nextIndex = index + 1;
                    // index turns negative only if the count overflows past Integer.MAX_VALUE.
                    if (index < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    String line = (String) o;
                    String trimmed;
                    // Blank first and last lines are dropped.
                    if (index != 0 && index != lastIndex || !StringsKt.isBlank(line)) {
                        if (indent < 0) {
                            String message = "Requested character count " + indent + " is less than zero.";
                            throw new IllegalArgumentException(message.toString());
                        }
                        // Removes at most indent characters, clamped to the line's length, so a
                        // blank middle line shorter than the indent becomes empty instead of
                        // throwing.
                        int dropCount = line.length();
                        if (indent <= dropCount) {
                            dropCount = indent;
                        }
                        trimmed = line.substring(dropCount);
                    } else {
                        trimmed = null;
                    }
                    if (trimmed != null) {
                        trimmedLines.add(trimmed);
                    }
                    index = nextIndex;
                }
                String lineSeparator = "\n";
                StringBuilder sb = new StringBuilder(templateLength);
                sb.append("");
                int count = 0;
                // Joins the kept lines with a single newline and adds nothing before or after
                // them; every element here is a String, so the CharSequence branch is the one
                // taken.
                for (Object o : trimmedLines) {
                    if (++count > 1) {
                        sb.append(lineSeparator);
                    }
                    if (o == null || o instanceof CharSequence) {
                        sb.append((CharSequence) o);
                    } else if (o instanceof Character) {
                        sb.append(((Character) o).charValue());
                    } else {
                        sb.append(String.valueOf(o));
                    }
                }
                sb.append("");
                String substring = sb.toString();
                // The shared text is the trimmed message followed by a blank line and a fixed
                // promotional footer.
                String str11 = substring.concat(" \n\nSent with Holy Solmelia Android App. To Install Solmelia App:  https://install.example/solmelia");
                // The subject and the chooser title below are both built from the same string
                // resource.
                intent.putExtra("android.intent.extra.SUBJECT", requestDetailActivity.getResources().getString(2131820572) + " Android App");
                intent.putExtra("android.intent.extra.TEXT", str11);
                // createChooser shows the system share sheet even when the user has set a default
                // app for sending text.
                requestDetailActivity.startActivity(Intent.createChooser(intent, "Share " + requestDetailActivity.getResources().getString(2131820572) + " with:"));
                break;
            case 3:
                // Same as case 1, but launched from the request list screen.
                RequestListActivity requestListActivity = (RequestListActivity) target;
                int l = RequestListActivity.INITIAL_VALUE;
                requestListActivity.startActivity(new Intent(requestListActivity, AddRequestActivity.class));
                AppUtils.incrementAdCount();
                break;
            case 4:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                AppUtils.openLastMenuOption(settingsFragment.requireActivity());
                AppUtils.incrementAdCount();
                break;
            case 5:
                ClearTextIconDelegate clearTextDelegate = (ClearTextIconDelegate) target;
                EditText nameEDT = clearTextDelegate.editText;
                // If the field exists, its text is cleared first, so that refreshIconState runs
                // against the now-empty text.
                if (nameEDT != null) {
                    Editable text = nameEDT.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                }
                break;
            case 6:
                ((IconActionDelegate) target).onIconClicked();
                break;
            case 7:
                PasswordToggleIconDelegate passwordDelegate = (PasswordToggleIconDelegate) target;
                TextView textView2 = passwordDelegate.editText;
                if (textView2 != null) {
                    // The cursor position is read before the transformation method is swapped and
                    // set again afterwards so the caret stays put; a negative value means there is
                    // no selection, so nothing is restored.
                    int selectionEnd = textView2.getSelectionEnd();
                    boolean z = true;
                    TextView textView3 = passwordDelegate.editText;
                    // z is true only while the text is masked by a PasswordTransformationMethod; a
                    // masked field is revealed by removing the method, and any other field is
                    // masked.
                    if (textView3 == null || !(textView3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z = false;
                    }
                    if (z) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    passwordDelegate.refreshIconState();
                    break;
                }
                break;
            default:
                ((com.google.android.material.datepicker.MaterialCalendar) target).getDateSelector();
                throw null;
        }
    }

}
