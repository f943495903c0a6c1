/*
 * Stand-in for ObjectBox 1.x's io.objectbox.ModelBuilder (library not served here). Builds the
 * model MyObjectBox declares as text lines ("E name id" per entity, "P entity name id type isId"
 * per property); BoxStoreBuilder.build() checks every registered EntityInfo against it, so a
 * generated *_ class that disagrees with MyObjectBox fails at start-up instead of storing values
 * under the wrong property. Uids, index ids and relation ids are not kept (no stored data refers
 * to them here).
 */
package io.objectbox;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModelBuilder {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    // Index = ObjectBox property type code (1 Bool ... 9 String).
    private static final Class<?>[] TYPES = {null, boolean.class, byte.class, short.class, char.class,
            int.class, long.class, float.class, double.class, String.class};
    private static final int FLAG_ID = 1;

    private final List<String> lines = new ArrayList<>();

    public void lastEntityId(int id, long uid) {
    }

    public void lastIndexId(int id, long uid) {
    }

    public void lastRelationId(int id, long uid) {
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        StringBuilder model = new StringBuilder();
        for (String line : lines) {
            model.append(line).append('\n');
        }
        return model.toString().getBytes(UTF8);
    }

    /**
     * Throws IllegalStateException when an entity's id or property set differs from the model.
     */
    static void verify(byte[] model, Collection<EntityInfo<?>> entities) {
        Set<String> lines = new HashSet<>();
        for (String line : new String(model, UTF8).split("\n")) {
            lines.add(line);
        }
        for (EntityInfo<?> info : entities) {
            String entity = info.getDbName();
            if (!lines.contains("E " + entity + " " + info.getEntityId())) {
                throw new IllegalStateException("Entity " + entity + " does not match the model");
            }
            int count = 0;
            for (String line : lines) {
                if (line.startsWith("P " + entity + " ")) {
                    count++;
                }
            }
            for (Property p : info.getAllProperties()) {
                int type = Arrays.asList(TYPES).indexOf(p.type);
                if (!lines.contains(propertyLine(entity, p.name, p.id, type, p.primaryKey))) {
                    throw new IllegalStateException("Property " + entity + "." + p.name + " does not match the model");
                }
            }
            if (count != info.getAllProperties().length) {
                throw new IllegalStateException("Entity " + entity + " has properties the model lacks or lists");
            }
        }
    }

    private static String propertyLine(String entity, String name, int id, int type, boolean isId) {
        return "P " + entity + " " + name + " " + id + " " + type + " " + isId;
    }

    public class EntityBuilder {
        private final String name;
        private final List<PropertyBuilder> properties = new ArrayList<>();
        private int id;

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            PropertyBuilder property = new PropertyBuilder(name, type);
            properties.add(property);
            return property;
        }

        public EntityBuilder relation(String name, int relationId, long relationUid, int targetEntityId, long targetEntityUid) {
            return this;
        }

        public ModelBuilder entityDone() {
            lines.add("E " + name + " " + id);
            for (PropertyBuilder p : properties) {
                lines.add(propertyLine(name, p.name, p.id, p.type, (p.flags & FLAG_ID) != 0));
            }
            return ModelBuilder.this;
        }
    }

    public static class PropertyBuilder {
        private final String name;
        private final int type;
        private int id;
        private int flags;

        PropertyBuilder(String name, int type) {
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }
    }
}
