package optimus.jeepcyphotoeditor.Rest;

/**
 * Answer of GetAdvertisement: a status, "0" when the server has no ids, and the ids.
 */
public class ExampleAds {
    private String status;
    private Result result;

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }
}
