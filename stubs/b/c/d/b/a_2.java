// Stands in for the maker's pyramid runtime product setup: reads the product name, secret and
// client id through the app's ProductInfoHolder and AppInfoHolder.
package b.c.d.b;

import com.baidu.aihome.pyramid.AppInfoHolder;
import com.baidu.aihome.pyramid.ProductInfoHolder;

public class a_2 {
    private static final a_2 instance = new a_2();
    private String tag;
    private String productName;
    private String secret;
    private String clientId;

    public static a_2 b() {
        return instance;
    }

    public void c(String tag) {
        this.tag = tag;
        productName = ProductInfoHolder.getInstance().b();
        secret = AppInfoHolder.getInstance().b();
        clientId = AppInfoHolder.getInstance().e();
    }

    public String getTag() {
        return tag;
    }

    public String getProductName() {
        return productName;
    }

    public String getSecret() {
        return secret;
    }

    public String getClientId() {
        return clientId;
    }
}
