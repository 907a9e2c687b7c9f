// Stand-in for an outside OAuth consumer for Apache HTTP requests (a.a.b.a_2, short names): part
// of a sign-in service, so a plain stand-in. It takes the app's keys and the user's token and
// hands each request back unsigned.
package a.a.b;

import a.a.d_2;

public class a_2 implements d_2 {

    public a_2(String consumerKey, String consumerSecret) {
    }

    @Override
    public void a(String token, String tokenSecret) {
    }

    @Override
    public Object a(Object request) {
        return request;
    }
}
