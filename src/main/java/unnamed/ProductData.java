/*
 * Immutable value object holding a nullable product id: equals compares ids with any
 * BaseProductData, treating two null ids as equal, and hashCode mixes the id's hash into a fixed
 * constant so equal ids hash alike.
 */
package unnamed;

public final class ProductData extends BaseProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public Integer getProductId() {
        return productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseProductData) {
            Integer other = ((BaseProductData) o).getProductId();
            // For example, two instances with id 5 are equal, and a null id equals only another
            // null id.
            return productId == null ? other == null : productId.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 1000003;
        // A null id adds 0, giving 1000003.
        hash ^= productId == null ? 0 : productId.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + productId + "}";
    }
}
