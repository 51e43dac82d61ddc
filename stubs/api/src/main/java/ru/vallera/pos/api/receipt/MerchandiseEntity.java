// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.receipt;

import java.math.BigDecimal;

/**
 * A good as the host sells it. The VAT rate is in percent; a negative one means a rate inclusive
 * of the price (-20 is 20/120).
 */
public class MerchandiseEntity {

    private String name;
    private String marking;
    private String barcode;
    private float nds;
    private BigDecimal price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMarking() {
        return marking;
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public float getNds() {
        return nds;
    }

    public void setNds(float nds) {
        this.nds = nds;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return "MerchandiseEntity{" + name + ", " + marking + ", " + barcode + ", " + price + '}';
    }
}
