// Stand-in for the runtime library (stubs/): a spinner of texts and its selected index.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;

/**
 * No ItemClick event is wired, unlike B4A's Spinner, which raises one when an item is selected.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private final ArrayList<String> items = new ArrayList<String>();

    public void AddAll(List list) {
        for (int i = 0; i < list.getSize(); i++)
            items.add(String.valueOf(list.Get(i)));
        getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item, items));
    }

    public int getSize() {
        return items.size();
    }

    public int getSelectedIndex() {
        return getObject().getSelectedItemPosition();
    }
}
