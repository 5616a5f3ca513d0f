// Stand-in for the runtime library (stubs/): a list of single- and two-line items, raising
// "<name>_itemclick" with the position and the item's value (its first line). The templates style the items.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    public static class SingleLineLayout {
        public LabelWrapper Label;
    }

    public static class TwoLinesLayout {
        public LabelWrapper Label, SecondLabel;
    }

    private final SingleLineLayout singleLine = new SingleLineLayout();
    private final TwoLinesLayout twoLines = new TwoLinesLayout();
    /** Each item: its first line, and its second line in a two-line item. */
    private final ArrayList<String[]> items = new ArrayList<String[]>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            String[] item = items.get(position);
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            LabelWrapper[] templates = item.length == 1 ? new LabelWrapper[] {singleLine.Label}
                    : new LabelWrapper[] {twoLines.Label, twoLines.SecondLabel};
            for (int i = 0; i < item.length; i++) {
                TextView text = new TextView(parent.getContext());
                text.setText(item[i]);
                // Only the template labels' text size and colour reach the rows, which take their
                // natural height; B4A's list layouts also have an ItemHeight, which this stub
                // lacks.
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, templates[i].getObject().getTextSize());
                text.setTextColor(templates[i].getObject().getTextColors());
                row.addView(text);
            }
            return row;
        }
    };

    private static LabelWrapper template(Context context) {
        LabelWrapper label = new LabelWrapper();
        label.setObject(new TextView(context));
        return label;
    }

    @Override
    void bind(final BA ba, View view, final String eventName) {
        super.bind(ba, view, eventName);
        singleLine.Label = template(view.getContext());
        twoLines.Label = template(view.getContext());
        twoLines.SecondLabel = template(view.getContext());
        getObject().setAdapter(adapter);
        // Only ItemClick is raised; B4A's ListView also raises ItemLongClick, which this stub
        // never raises.
        getObject().setOnItemClickListener((parent, v, position, id) ->
                ba.raiseEvent(ListViewWrapper.this, eventName + "_itemclick", position, items.get(position)[0]));
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public void AddSingleLine(String text) {
        items.add(new String[] {text});
        adapter.notifyDataSetChanged();
    }

    public void AddTwoLines(String text1, String text2) {
        items.add(new String[] {text1, text2});
        adapter.notifyDataSetChanged();
    }
}
