// A plain stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec, not the real one.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class ForgeConfigSpec {

    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
        this.values = values;
    }

    /** What the host does with each `path=value` line of the config file it loads. */
    public void load(String setting) {
        String[] pair = setting.split("=", 2);
        values.get(pair[0]).load(pair[1]);
    }

    public static class Builder {

        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();

        public Builder comment(String comment) {
            // The text is dropped here, while Forge's builder attaches it to the next defined
            // value in the config file.
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue, min, max);
            values.put(path, value);
            return value;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue(defaultValue, min, max);
            values.put(path, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    /** A value not yet loaded is its default; a loaded value outside its range is corrected into it. */
    public static class ConfigValue<T extends Comparable<T>> {

        private final T min;
        private final T max;
        private final Function<String, T> parse;
        private T value;

        ConfigValue(T defaultValue, T min, T max, Function<String, T> parse) {
            this.value = defaultValue;
            this.min = min;
            this.max = max;
            this.parse = parse;
        }

        public T get() {
            // Before any load this gives the default, while Forge's ConfigValue throws because no
            // config is loaded.
            return value;
        }

        void load(String text) {
            T loaded = parse.apply(text);
            value = loaded.compareTo(min) < 0 ? min : loaded.compareTo(max) > 0 ? max : loaded;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        IntValue(int defaultValue, int min, int max) {
            super(defaultValue, min, max, Integer::valueOf);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {

        DoubleValue(double defaultValue, double min, double max) {
            super(defaultValue, min, max, Double::valueOf);
        }
    }
}
