// Stand-in for the runtime library (stubs/): what an activity that holds a menu offers the runtime.
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
