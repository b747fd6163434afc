/*
 * Stand-in for Realm Java (io.realm), written for this project: it keeps objects in memory only.
 * RealmObjectSchema models one class of the in-memory schema: field name -> (type, nullable, linked
 * class). Nullability follows Realm's rules: String and boxed types are nullable unless REQUIRED,
 * primitive classes (Kotlin Int::class.java = int.class) are required, object links are always
 * nullable, lists are not (for a list of values, nullable means its elements may be null).
 * It does not model indexes, primary keys, renames or removals, and converts no stored data.
 */
package io.realm;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private static final class FieldInfo {
        final RealmFieldType type;
        boolean nullable;
        final String linkedClassName;

        FieldInfo(RealmFieldType type, boolean nullable, String linkedClassName) {
            this.type = type;
            this.nullable = nullable;
            this.linkedClassName = linkedClassName;
        }
    }

    private final String className;
    private final Map<String, FieldInfo> fields = new LinkedHashMap<String, FieldInfo>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type = valueType(fieldType, false);
        boolean required = fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        return put(fieldName, new FieldInfo(type, !required, null));
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        requireSchema(objectSchema);
        return put(fieldName, new FieldInfo(RealmFieldType.OBJECT, true, objectSchema.className));
    }

    /** A list of values (e.g. Integer.class or int.class); elements are nullable unless primitive. */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> elementType) {
        // Realm also has addRealmListField(String, RealmObjectSchema) for lists of objects. It is
        // absent here, so nothing in this class creates a LIST field.
        return put(fieldName, new FieldInfo(valueType(elementType, true), !elementType.isPrimitive(), null));
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        FieldInfo field = field(fieldName);
        if (field.type == RealmFieldType.OBJECT || field.type == RealmFieldType.LIST) {
            if (field.type == RealmFieldType.OBJECT && nullable) {
                return this;
            }
            throw new IllegalArgumentException("Nullability of '" + fieldName + "' (" + field.type + ") cannot be changed");
        }
        field.nullable = nullable;
        return this;
    }

    public boolean isNullable(String fieldName) {
        return field(fieldName).nullable;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return Collections.unmodifiableSet(fields.keySet());
    }

    public RealmFieldType getFieldType(String fieldName) {
        return field(fieldName).type;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append(" {");
        for (Map.Entry<String, FieldInfo> e : fields.entrySet()) {
            FieldInfo f = e.getValue();
            text.append(' ').append(e.getKey()).append(':').append(f.type).append(f.nullable ? "?" : "");
            if (f.linkedClassName != null) {
                text.append("->").append(f.linkedClassName);
            }
        }
        return text.append(" }").toString();
    }

    private RealmObjectSchema put(String fieldName, FieldInfo info) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("A field name is required");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        fields.put(fieldName, info);
        return this;
    }

    private FieldInfo field(String fieldName) {
        FieldInfo field = fields.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
        return field;
    }

    private static void requireSchema(RealmObjectSchema objectSchema) {
        if (objectSchema == null) {
            throw new IllegalArgumentException("A linked class schema is required (null given)");
        }
    }

    private static RealmFieldType valueType(Class<?> c, boolean list) {
        if (c == String.class) {
            return list ? RealmFieldType.STRING_LIST : RealmFieldType.STRING;
        }
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == short.class || c == Short.class || c == byte.class || c == Byte.class) {
            return list ? RealmFieldType.INTEGER_LIST : RealmFieldType.INTEGER;
        }
        if (c == boolean.class || c == Boolean.class) {
            return list ? RealmFieldType.BOOLEAN_LIST : RealmFieldType.BOOLEAN;
        }
        if (c == float.class || c == Float.class) {
            return list ? RealmFieldType.FLOAT_LIST : RealmFieldType.FLOAT;
        }
        if (c == double.class || c == Double.class) {
            return list ? RealmFieldType.DOUBLE_LIST : RealmFieldType.DOUBLE;
        }
        // Realm's addField also accepts Date, byte[] and other types that throw here.
        throw new IllegalArgumentException("Field type not supported by the stand-in: " + c);
    }
}
