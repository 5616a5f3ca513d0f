// Stand-in for the runtime library (stubs/): a map that keeps its keys in the order they came.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

    public void Initialize() {
        map.clear();
    }

    public Object Put(Object key, Object value) {
        return map.put(key, value);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public java.util.Map<Object, Object> getObject() {
        return map;
    }
}
