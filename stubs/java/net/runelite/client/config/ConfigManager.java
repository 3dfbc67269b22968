// Stand-in for the client's config manager, which can't be had here: keeps the values set as text
// and answers a config interface's items from them.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, String value) {
        values.put(group + "." + key, value);
    }

    /** A proxy whose items answer the stored value, converted to the item's type, else the item's default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            String value = item == null ? null : values.get(group + "." + item.keyName());
            if (value == null) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            // Only enum, int and boolean are converted; other types get the raw text, where
            // RuneLite converts many more.
            Class<?> returnType = method.getReturnType();
            if (returnType.isEnum()) {
                return Enum.valueOf((Class) returnType, value);
            }
            if (returnType == int.class) {
                return Integer.parseInt(value);
            }
            if (returnType == boolean.class) {
                return Boolean.parseBoolean(value);
            }
            return value;
        });
    }
}
