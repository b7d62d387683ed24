/*
 * Builds a clock view from an inflated layout holding a face image and three hand images, each
 * hand turned by setting its view rotation in degrees. The constructor reads optional drawables,
 * tints and start angles from XML attributes, falling back to bundled drawables when none are
 * given. setTime then replaces the hand angles, computed from an hour and a minute.
 */
package com.telvebex.rosaryhelper.reminder;

import androidx.core.content.ContextCompat;

import app.ads.ResourceIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telvebex.rosaryhelper.R;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleAnalogClock extends RelativeLayout {
    /**
     * Public, so code outside the class can rotate the hands directly after construction.
     */
    public final AppCompatImageView  hourHand;
    public final AppCompatImageView  minuteHand;
    public final AppCompatImageView  secondHand;

    public SimpleAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        // Inflation must come first, because the findViewById calls below look up children that
        // only exist once this layout is attached to this view.
        View.inflate(context, R.layout.view_simple_analog_clock, this);

        View view = findViewById(R.id.iv_face);
        // Throws if the inflated layout lacks this id, so a layout missing any of the four images
        // fails at construction.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        AppCompatImageView face = (AppCompatImageView) view;
        view = findViewById(R.id.iv_hour);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        hourHand = (AppCompatImageView) view;
        view = findViewById(R.id.iv_minute);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        minuteHand = (AppCompatImageView) view;
        view = findViewById(R.id.iv_second);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        secondHand = (AppCompatImageView) view;

        // The indices below follow the order of ResourceIds.attrIdsA: drawables at 0, 2,
        // 5, 8, tints at 1, 4, 7, 10, start angles at 3, 6, 9. Reordering that array shifts every
        // read.
        TypedArray self = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.attrIdsA, 0, 0);
        Intrinsics.checkNotNullExpressionValue(self, "obtainStyledAttributes(...)");
        Drawable faceSrc = self.getDrawable(0);
        Drawable hourSrc = self.getDrawable(2);
        Drawable minuteSrc = self.getDrawable(5);
        Drawable secondSrc = self.getDrawable(8);
        // A null drawable means the attribute was not set, so the bundled default image is used
        // instead.
        face.setImageDrawable(faceSrc == null ? ContextCompat.getDrawable(context, R.drawable.bg_clock_face) : faceSrc);
        hourHand.setImageDrawable(hourSrc == null ? ContextCompat.getDrawable(context, R.drawable.hand_hour) : hourSrc);
        minuteHand.setImageDrawable(minuteSrc == null ? ContextCompat.getDrawable(context, R.drawable.hand_minute) : minuteSrc);
        secondHand.setImageDrawable(secondSrc == null ? ContextCompat.getDrawable(context, R.drawable.hand_second) : secondSrc);

        int faceTint = 0xffffffff;
        int hourTint = 0xffffffff;
        int minuteTint = 0xffffffff;
        int secondTint = 0xffffffff;

        // getColor returns the passed default of -1 when the attribute is unset, so an explicitly
        // set opaque white is also treated as no tint and leaves the image's own colors.
        faceTint = self.getColor(1, faceTint);

        hourTint = self.getColor(4, hourTint);

        minuteTint = self.getColor(7, minuteTint);

        secondTint = self.getColor(10, secondTint);

        // 0xffffffff (-1) means no tint was given
        if (faceTint != 0xffffffff)
            face.setColorFilter(faceTint);
        if (hourTint != 0xffffffff)
            hourHand.setColorFilter(hourTint);
        if (minuteTint != 0xffffffff)
            minuteHand.setColorFilter(minuteTint);
        if (secondTint != 0xffffffff)
            secondHand.setColorFilter(secondTint);


        // Start angles default to 0 degrees and are overwritten by the next setTime call.
        hourHand.setRotation(self.getFloat(3, 0.0F));

        minuteHand.setRotation(self.getFloat(6, 0.0F));

        secondHand.setRotation(self.getFloat(9, 0.0F));
    }

    /**
     * Converts the time to elapsed milliseconds and scales it per hand; for example, hours 3 and
     * minutes 0 give 10,800,000 ms times 8.3e-06, which is about 89.6 degrees.
     */
    public final void setTime(int hours, int minutes) {
        int seconds = 0;
        long millis = 0;

        // calculate the rotation angles for the hour, minute, and second hands
        // from the elapsed milliseconds
        float hourRotation = (hours * 3600000L + minutes * 60000L + seconds * 1000L + millis) * 8.3e-06F;
        // 0.0001 degrees per millisecond gives 360 degrees per 3,600,000 ms; for example, 30
        // minutes gives 1,800,000 times 0.0001, which is 180 degrees.
        float minuteRotation = (minutes * 60000L + seconds * 1000L + millis) * 0.0001F;
        // Because seconds and millis are fixed at 0 here, the second hand always returns to 0
        // degrees.
        float secondRotation = (seconds * 1000L + millis) * 0.006F;

        hourHand.setRotation(hourRotation);
        minuteHand.setRotation(minuteRotation);
        secondHand.setRotation(secondRotation);
    }
}
