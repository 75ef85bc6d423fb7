// Stands in for the maker's pyramid runtime app-info lookup that the app implements.
package b.c.d.c;

public interface d_2 {
    String a();

    String b();

    String c();

    String d();

    String e();

    String f();

    String g();

    String h(String str, boolean z);

    String i();
}
