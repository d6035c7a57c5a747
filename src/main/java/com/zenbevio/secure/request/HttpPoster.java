/*
 * Sends a JSON body by HTTP POST and returns the response text, or an error string built from
 * ResultCode when the exchange fails. postMap turns a map into a JSONObject and then follows the
 * same path as postJson. postJsonChecked opens the connection and lets configureConnection set the
 * method, timeouts, headers and socket factory, then writes the body and reads a 200 response
 * back. Both public entry points are static synchronized, so they lock on the class and only one
 * post through them runs at a time. Null or empty input gives null, and so does a non-200 status
 * unless a stream then fails to close.
 */
package com.zenbevio.secure.request;

import com.zenbevio.secure.task.ResultCode;
import com.zenbevio.secure.ui.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpPoster {
    /**
     * A null or empty URL returns null at once, so no connection is opened.
     */
    public synchronized static String postMap(String strUrl, Map params) {
        String retStr = null;
        if (strUrl != null && strUrl.length() > 0) {
            if (strUrl.contains(""))
                retStr = postMapChecked(strUrl, params, true);
            else
                retStr = postMapChecked(strUrl, params, false);
        }
        return retStr;
    }

    /**
     * A null or empty map yields null rather than posting an empty object; otherwise each entry
     * becomes a field of the body, e.g. {tag=x} is sent as {"tag":"x"}.
     */
    private static String postMapChecked(String strUrl, Map params, boolean ssl) {
        String retStr = null;
        JSONObject jsonRequest = null;
        do {
            if (params == null)
                break;
            if (params.size() <= 0)
                break;
            jsonRequest = new JSONObject(params);
        } while (false);
        if (jsonRequest != null) {
            retStr = postJsonChecked(strUrl, jsonRequest, ssl);
        }
        return retStr;
    }

    /**
     * Same null-URL rule as postMap, but the caller supplies the JSON object directly.
     */
    public synchronized static String postJson(String strUrl, JSONObject jsonRequest) {
        String retStr = null;
        if (strUrl != null && strUrl.length() > 0) {
            if (strUrl.contains(""))
                retStr = postJsonChecked(strUrl, jsonRequest, true);
            else
                retStr = postJsonChecked(strUrl, jsonRequest, false);
        }
        return retStr;
    }

    private static String postJsonChecked(String url, JSONObject jsonRequest, boolean ssl) {
        String retStr = null;
        HttpURLConnection urlconnection = null;
        OutputStream out = null;
        InputStream in = null;
        // once the response body is read, a failing close no longer replaces it
        boolean received = false;
        do {
            if (jsonRequest == null)
                break;
            if (jsonRequest.length() <= 0)
                break;
            // The body is encoded with the platform default charset, and its byte count, not its
            // character count, goes to configureConnection as the length value; under UTF-8 the
            // 9-character body {"a":"é"} is 10 bytes.
            byte[] byteRequest = jsonRequest.toString().getBytes();
            try {
                urlconnection = (HttpURLConnection) new URL(url).openConnection();
                // Configuration has to come before getOutputStream, because method and request
                // properties can no longer be changed once the connection is made.
                configureConnection(urlconnection, String.valueOf(byteRequest.length), ssl);
                out = urlconnection.getOutputStream();
                out.write(byteRequest);
                urlconnection.getResponseCode();
                // Only a 200 status reads the body; any other status leaves retStr null for the
                // caller to handle.
                if (urlconnection.getResponseCode() == 200) {
                    in = urlconnection.getInputStream();
                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(in));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    // readLine drops line terminators, so a multi-line body comes back joined into
                    // one line.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    retStr = sb.toString();
                    received = true;
                }
            } catch (SocketTimeoutException e) {
                // A timeout gets its own NETWORK_CONN_TIMEOUT code; this catch must stay ahead of
                // IOException, which is its superclass.
                retStr = "" + ResultCode.NETWORK_CONN_TIMEOUT.code + ""
                        + ResultCode.NETWORK_CONN_TIMEOUT.msg + "";
            } catch (MalformedURLException mue) {
                retStr = "" + ResultCode.NETWORK_ERROR.code + ""
                        + ResultCode.NETWORK_ERROR.msg + "";
            } catch (IOException ie) {
                retStr = "" + ResultCode.NETWORK_ERROR.code + ""
                        + ResultCode.NETWORK_ERROR.msg + "";
            } catch (Exception ise) {
                // Also covers runtime exceptions, such as a ClassCastException from
                // configureConnection when the ssl flag is set on a connection that is not HTTPS.
                retStr = "" + ResultCode.NETWORK_ERROR.code + ""
                        + ResultCode.NETWORK_ERROR.msg + "";
            } finally {
                // Out is closed first, then in, then the connection is disconnected; each close
                // has its own try, so one failure does not skip the rest.
                if (out != null)
                    try {
                        out.close();
                    } catch (IOException e) {
                        if (!received)
                            retStr = "" + ResultCode.NETWORK_ERROR.code + ""
                                    + ResultCode.NETWORK_ERROR.msg + "";
                    }
                if (in != null)
                    try {
                        in.close();
                    } catch (IOException e) {
                        if (!received)
                            retStr = "" + ResultCode.NETWORK_ERROR.code + ""
                                    + ResultCode.NETWORK_ERROR.msg + "";
                    }
                if (urlconnection != null) {
                    urlconnection.disconnect();
                }
            }
        } while (false);
        return retStr;
    }

    /**
     * A null connection is left as it is. A ProtocolException from setRequestMethod is only
     * printed, and because every setting shares one try, the remaining settings are then skipped.
     */
    private static void configureConnection(HttpURLConnection urlConnection,
                                   String contentLength, boolean ssl) {
        do {
            if (urlConnection == null)
                break;
            try {
                urlConnection.setRequestMethod("");
                if (ssl) {
                    // These failures are logged and not rethrown, so the post goes on with the
                    // socket factory the connection already had.
                    try {
                        KeyStore trustStore = KeyStore.getInstance(KeyStore
                                .getDefaultType());
                        trustStore.load(null, null);
                        SslSocketFactory sf = new SslSocketFactory();
                        ((HttpsURLConnection) urlConnection)
                                .setSSLSocketFactory(sf);
                    } catch (KeyManagementException e) {
                        Logger2.logError("", e.getMessage(), e);
                    } catch (NoSuchAlgorithmException e) {
                        Logger2.logError("", e.getMessage(), e);
                    } catch (UnrecoverableKeyException e) {
                        Logger2.logError("", e.getMessage(), e);
                    } catch (IOException e) {
                        Logger2.logError("", e.getMessage(), e);
                    } catch (CertificateException e) {
                        Logger2.logError("", e.getMessage(), e);
                    } catch (KeyStoreException e) {
                        Logger2.logError("", e.getMessage(), e);
                    }
                }
                urlConnection.setUseCaches(false);
                // Connecting and reading may each wait up to 40000 ms, i.e. 40 seconds, before a
                // SocketTimeoutException reaches postJsonChecked.
                urlConnection.setConnectTimeout(40000);
                urlConnection.setReadTimeout(40000);
                urlConnection.setDoInput(true);
                // Output must be enabled, or getOutputStream in postJsonChecked fails and no body
                // can be written.
                urlConnection.setDoOutput(true);
                urlConnection.setRequestProperty("", "");
                urlConnection.setRequestProperty("", contentLength);
            } catch (ProtocolException e) {
                e.printStackTrace();
            }
        } while (false);
    }

    /**
     * Cloning is refused for every caller by always throwing.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
