// Part of the stand-in server: the seed data, one JSON file per module in stubs/server/seed/, loaded
// into memory once per server; handlers read and change it, so a later read shows an edit.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Seed {
    private final File dir;
    private final Map<String, JsonObject> modules = new HashMap<>();

    Seed(File dir) { this.dir = dir; }

    /** The data of stubs/server/seed/&lt;module&gt;.json (an empty object when the file is absent). */
    public synchronized JsonObject module(String module) {
        JsonObject o = modules.get(module);
        if (o == null) {
            File f = new File(dir, module + ".json");
            try {
                o = f.exists() ? new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                        : new JsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            modules.put(module, o);
        }
        return o;
    }

    /** An array of a module's data, created empty when absent. */
    public JsonArray array(String module, String name) {
        JsonObject m = module(module);
        if (!m.has(name)) m.add(name, new JsonArray());
        return m.getAsJsonArray(name);
    }

    /** The first object of an array whose field equals the value (compared as strings), or null. */
    public static JsonObject find(JsonArray arr, String field, Object value) {
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }

    /** The next free id of an array's numeric field. */
    public static long nextId(JsonArray arr, String field) {
        long max = 0;
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull()) max = Math.max(max, o.get(field).getAsLong());
        }
        return max + 1;
    }
}
