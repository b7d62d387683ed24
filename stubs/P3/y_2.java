// Stand-in for a Play services internal class kept under its shrunk name (P3.y_2): the Task
// implementation a completion listener is handed.
package P3;

import com.google.android.gms.tasks.Task;

public class y_2<TResult> extends Task<TResult> {
}
