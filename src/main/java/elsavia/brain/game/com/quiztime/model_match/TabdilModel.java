/*
 * Holds an immutable purchase or conversion record. The thirteen-argument constructor sets every
 * field, and getters read them back; there are no setters. count and price are the only ints, and
 * the other eleven fields are strings, so a swapped string argument compiles and goes unnoticed.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * A purchase. Wallet_DF posts conversions of earnings (tabdil) in this shape, with a
 * productText that contains "تبدیل"; SKU is the product: goldenTicket, jem or newChance.
 */
public class TabdilModel {

    private String token;
    private String authToken;
    /**
     * count and price are stored separately, and the class computes no total. A caller computing
     * count × price does it itself, for example 2 × 5000 = 10000, and int multiplication wraps
     * past 2147483647.
     */
    private int count;
    private int price;
    /**
     * The field is named SKU in capitals, so its getter is getSKU, and any by-name mapping sees
     * the field as SKU.
     */
    private String SKU;
    private String market;
    private String date;
    private String productText;
    private String status;
    private String subject;
    private String phone;
    private String fullName;
    private String det1;

    /**
     * The order is token, authToken, count, price, SKU, then eight strings ending in det1.
     */
    public TabdilModel(String token, String authToken, int count, int price, String SKU,
            String market, String date, String productText, String status, String subject,
            String phone, String fullName, String det1) {
        this.token = token;
        this.authToken = authToken;
        this.count = count;
        this.price = price;
        this.SKU = SKU;
        this.market = market;
        this.date = date;
        this.productText = productText;
        this.status = status;
        this.subject = subject;
        this.phone = phone;
        this.fullName = fullName;
        this.det1 = det1;
    }

    public String getToken() {
        return token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public int getCount() {
        return count;
    }

    public int getPrice() {
        return price;
    }

    public String getSKU() {
        return SKU;
    }

    public String getMarket() {
        return market;
    }

    public String getDate() {
        return date;
    }

    public String getProductText() {
        return productText;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getPhone() {
        return phone;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDet1() {
        return det1;
    }
}
