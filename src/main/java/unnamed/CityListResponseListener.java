package unnamed;

import org.json.JSONArray;

class CityListResponseListener implements ph<JSONArray>
{
  final CityListLoader loader;

  CityListResponseListener(final CityListLoader loader) { this.loader = loader; }

  @Override
  public void a(final JSONArray response)
  {
    // The callback receives the parsed CoverageRegion list, never the raw array.
    loader.callback.onSuccess(loader.parseCities(response), loader.request.getStatusCode(), null);
    NetworkErrorHandler.postGenericFailure();
  }
}
