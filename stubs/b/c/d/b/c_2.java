// Stands in for the maker's pyramid runtime product-info lookup that the app implements.
package b.c.d.b;

public interface c_2 {
    String b();
}
