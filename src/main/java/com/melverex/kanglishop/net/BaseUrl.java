/*
 * Holds the API base address and the image host as mutable static strings.
 */
package com.melverex.kanglishop.net;

public class BaseUrl {
    public static String base_url = "https://api.example/shop/medical_war";

    public static String IMAGE_URL = "http://images.example/img/";
}
