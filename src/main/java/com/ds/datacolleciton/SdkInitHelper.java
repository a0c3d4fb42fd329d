/*
 * Supplies the values the collectors need at start-up. Area ids and tokens come from string
 * resources, and it also produces a channel name, the app version and the network type, plus an
 * HTTP IP lookup and the wlan0 hardware address. Each instance wraps one Context and caches only
 * the channel name, so repeated getChannelName calls on one instance return the same value. The
 * version, IP and address lookups catch failures and fall back to an empty string.
 */
package com.ds.datacolleciton;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Enumeration;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class SdkInitHelper {
    private final static String TAG="SdkInitHelper";

    /**
     * Preference key for the upload-enable flag; SCDataCollectionImpl reads it from its share_data
     * file with a default of true.
     */
    public static final String data_collection_enable = "data_collection_enable";
    private final Context context;
    /**
     * Cache for getChannelName; null until the first call.
     */
    private String channelName = null;

    public SdkInitHelper(Context context) {
        this.context = context;
    }


    /**
     * SCDataCollectionImpl compares this value against no_area to switch collection off.
     */
    public String getAreaId(){
        return context.getResources().getString(R.string.datacollection_area_id);
    }
    public String getAccessToken(){
        return context.getResources().getString(R.string.datacollection_access_token);
    }
    public String getOtherAreaIds(){
        return context.getResources().getString(R.string.datacollection_other_area_ids);
    }
    public String getOtherAccessTokens(){
        return context.getResources().getString(R.string.datacollection_other_access_tokens);
    }

    public String getChannelName() {
        // Any cached value longer than two characters is reused. Every candidate below qualifies,
        // so after the first call the result stays fixed for this instance.
        if (channelName != null && channelName.length() > 2) {
            return channelName;
        }

        String brand = Build.BRAND;
        String product = Build.PRODUCT;

        String[] channelNames = new String[]{"huawei", "oppo", "xiaomi", "vivo"};
        // A random pick among the four candidates is the fallback when neither Build.BRAND nor
        // Build.PRODUCT contains any of them.
        channelName = channelNames[new Random().nextInt(4)];

        // Candidates are tried in array order. The first one found, ignoring case, in the brand or
        // product string wins and overrides the random pick.
        for (int i = 0; i < channelNames.length; i++) {
            String channel = channelNames[i];
            if (brand.toLowerCase().contains(channel) || product.toLowerCase().contains(channel)) {
                channelName = channel;
                break;
            }
        }
        return channelName;
    }
    public String getVersion(){
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            long versionCode = packageInfo.versionCode;
            // From API 28 the full long version code replaces the int one. The result is
            // versionName, a dash, then the code: 1.2.3 and 45 give 1.2.3-45.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            }
            Log.e(TAG, "getVersion: "+versionName+"-"+versionCode);
            return versionName+"-"+versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the query field of the JSON reply, or an empty string if the request, the parsing or
     * any other step throws.
     */
    public String getIP() {
        try {
            String netString = getNetString("http://ip-api.com/json/");
            JSONObject object = new JSONObject(netString);
            Log.e(TAG, "getIP: "+object.optString("query"));
            return object.optString("query");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Uses the Context passed in, not the one held by this instance.
     */
    public String getNetType(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // Returns "1" only for an active Wi-Fi network; mobile, any other type, or no active
        // network at all gives "2".
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return "1";
        }
        return "2";
    }

    private String getNetString(String url) throws IOException {
        // Sends a GET with caching off and 10-second connect and read timeouts.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.setUseCaches(false);
        connection.setConnectTimeout(10 * 1000);
        connection.setReadTimeout(10 * 1000);
        connection.connect();
        try {
            // Only status 200 yields a body; any other status returns null. The finally block
            // disconnects the connection in every case.
            if (connection.getResponseCode() == 200) {
                InputStream inputStream = connection.getInputStream();
                String contentEncode = connection.getContentEncoding();
                if ("gzip".equals(contentEncode)) //判断是否需要解压
                {
                    inputStream = new GZIPInputStream(inputStream);
                }
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    StringBuilder builder = new StringBuilder();
                    String line;
                    // Lines are joined without separators. A JSON body still parses, but its line
                    // breaks are lost.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    return builder.toString();
                }
            }
            return null;
        } finally {
            connection.disconnect();
        }
    }

    private String getWifiMac() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

            if (interfaces == null) {
                return "";
            }
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // Only the interface named wlan0 is read, and the first one found ends the search.
                if (!networkInterface.getName().equals("wlan0"))
                    continue;
                StringBuilder builder = new StringBuilder();

                byte[] addr = networkInterface.getHardwareAddress();
                for (byte b : addr) {
                    // Each byte becomes two uppercase hex digits and a colon, with negative bytes
                    // shown as their unsigned value. The trailing colon is then removed, so six
                    // bytes give a 17-character string.
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                Log.e(TAG, "getWifiMac: mac地址 "+builder.toString() );
                return builder.toString();
            }
        } catch (Exception e) {
            Log.e("tag", e.getMessage(), e);
        }
        return "";
    }
}
