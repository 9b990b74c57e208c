package optimus.jeepcyphotoeditor.Rest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Calls of the settings server: the ad ids, and the promoted apps.
 */
public interface ApiService {
    @GET("advertisement")
    Call<ExampleAds> GetAdvertisement();

    @GET("apps")
    Call<List<Datum>> GetApps();
}
