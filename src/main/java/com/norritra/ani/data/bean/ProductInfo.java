package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ProductInfo implements Serializable {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
