// Stand-in for the Google Mobile Ads SDK's object wrapper.
package b.a.b.a.b;

public interface a_2 {
}
