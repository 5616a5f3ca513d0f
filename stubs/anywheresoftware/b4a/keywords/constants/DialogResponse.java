// Stand-in for the runtime library (stubs/): what a dialog answers (Android's button codes; Cancel is the neutral button).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int NEGATIVE = -2;
    public static final int CANCEL = -3;
}
