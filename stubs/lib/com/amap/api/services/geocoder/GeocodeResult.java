// Stand-in for the AMap search SDK (calls the vendor's servers; not here): the answer to a forward lookup (never made here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
