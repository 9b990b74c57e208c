package optimus.jeepcyphotoeditor.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the settings server. The server is a setting: the system property
 * "appstore.url", by default the app's own server.
 */
public class RetroClient {
    public static final String BASE_URL = "http://appstore.example/";

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("appstore.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
