// Stand-in for one of an outside OAuth consumer's checked exceptions (a.a.c.c, short name),
// declared by a.a.d_2.a(Object) so that the callers' catch clauses compile.
package a.a.c;

public class c extends Exception {
}
