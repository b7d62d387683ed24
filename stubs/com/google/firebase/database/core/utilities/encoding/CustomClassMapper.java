// Stand-in for the realtime database client's CustomClassMapper: plain values to and from model
// objects (public no-arg constructor, bean setters/getters or public fields).
package com.google.firebase.database.core.utilities.encoding;

import com.google.firebase.database.DatabaseException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CustomClassMapper {
    /** Setters found per model class. */
    public static final ConcurrentHashMap<Class<?>, Map<String, Method>> CACHE = new ConcurrentHashMap<>();

    private CustomClassMapper() {
    }

    /** A value made of maps, lists, strings, numbers and booleans only. */
    public static Object convert(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                map.put((String) entry.getKey(), convert(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(convert(item));
            }
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterCount() == 0 && name.startsWith("get") && name.length() > 3
                    && method.getDeclaringClass() != Object.class && !Modifier.isStatic(method.getModifiers())) {
                try {
                    map.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), convert(method.invoke(value)));
                } catch (Exception e) {
                    throw new DatabaseException("Could not read " + name + " of " + value.getClass());
                }
            }
        }
        return map;
    }

    /** value (a map of properties, or a plain value) as an object of clazz. */
    @SuppressWarnings("unchecked")
    public static <T> T convert(Object value, Class<T> clazz) {
        if (value == null) {
            return null;
        }
        if (clazz.isInstance(value) && !(value instanceof Map)) {
            return (T) value;
        }
        if (value instanceof Number && clazz == Integer.class) {
            return (T) Integer.valueOf(((Number) value).intValue());
        }
        if (value instanceof Number && clazz == Long.class) {
            return (T) Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Number && clazz == Double.class) {
            return (T) Double.valueOf(((Number) value).doubleValue());
        }
        if (clazz == String.class) {
            return (T) String.valueOf(value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value.getClass().getName() + " to " + clazz.getName());
        }
        if (clazz.isAssignableFrom(Map.class)) {
            return (T) value;
        }
        try {
            T model = clazz.getDeclaredConstructor().newInstance();
            Map<String, Method> setters = CACHE.get(clazz);
            if (setters == null) {
                setters = new HashMap<>();
                for (Method method : clazz.getMethods()) {
                    String name = method.getName();
                    if (name.startsWith("set") && name.length() > 3 && method.getParameterCount() == 1) {
                        setters.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), method);
                    }
                }
                CACHE.put(clazz, setters);
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                Method setter = setters.get(key);
                if (setter != null) {
                    setter.invoke(model, convert(entry.getValue(), (Class<Object>) boxed(setter.getParameterTypes()[0])));
                    continue;
                }
                try {
                    Field field = clazz.getField(key);
                    field.set(model, convert(entry.getValue(), (Class<Object>) boxed(field.getType())));
                } catch (NoSuchFieldException ignored) {
                    // properties the model lacks are left out
                }
            }
            return model;
        } catch (DatabaseException e) {
            throw e;
        } catch (Exception e) {
            throw new DatabaseException("Could not deserialize object: " + e);
        }
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }
}
