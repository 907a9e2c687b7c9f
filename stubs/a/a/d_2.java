// Stand-in for an outside OAuth consumer interface (a.a.d_2, short names): takes the user's token
// and signs a request; its one implementation is the plain stand-in a.a.b.a_2.
package a.a;

public interface d_2 {

    void a(String token, String tokenSecret);

    Object a(Object request) throws a.a.c.d, a.a.c.c, a.a.c.a_2;
}
