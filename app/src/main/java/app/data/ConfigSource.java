package app.data;

public interface ConfigSource {

    /**
     * Takes a single string key for each fetch.
     */
    hb.b_2 fetchValue(String key);
}
