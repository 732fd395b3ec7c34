// Stand-in for android.net.http.AndroidHttpClient of the device's org.apache.http.legacy library, which
// android-all does not hold: the agent's Callback only tests a client's class against it.
package android.net.http;

public abstract class AndroidHttpClient implements org.apache.http.client.HttpClient {
}
