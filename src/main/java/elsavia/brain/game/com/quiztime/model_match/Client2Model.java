/*
 * Mutable record of one match-game client, built in full by a 28-argument constructor whose order
 * matches the field declarations. Getters read every field. Setters exist only for the values the
 * app may change locally, such as profile data, level, currency counters, payout details, det1,
 * det3, det4, sath and packagePrize. Everything else, including token, authToken, username, vip,
 * card, userPoint, det2 and birthday, keeps its constructor value for the life of the instance. No
 * setter checks ranges or formats, so every rule about these values lives with the callers.
 */
package elsavia.brain.game.com.quiztime.model_match;

/**
 * A client of the match game (getClient2ByToken, updateClient2). det1 is the name status
 * ("" incomplete, "1" under review, "0" approved, "-1" to fix, "-2" blocked); det4 packs the
 * daily counters (StaticUtils.makeDet4forClients2). phone holds the device description.
 */
public class Client2Model {

    /**
     * Both tokens arrive only through the constructor, so a client with a changed token needs a
     * new instance.
     */
    private String token;
    private String authToken;
    private String name;
    private int avatar;
    private String username;
    private int vip;
    private int card;
    private int isBaba;
    private int lvl;
    private int coin;
    private int newChance;
    private int ticket;
    private int goldenTicket;
    private int jem;
    private String email;
    private String phone;
    private int totalEarn;
    private String sheba;
    private String shebaOwnerName;
    /**
     * vipDay is kept as a string, not a number; the class neither parses nor checks it.
     */
    private String vipDay;
    private int userPoint;
    /**
     * The class keeps det1 as a free string; the status values in the class comment are not
     * enforced anywhere in this class.
     */
    private String det1;
    /**
     * det2 is the only det field without a setter, so after construction it can only be read.
     */
    private String det2;
    private String det3;
    private String det4;
    private int sath;
    private String packagePrize;
    private String birthday;

    /**
     * Nine ints come in a row, vip through jem, and det1 to det4 are four strings in a row, so a
     * swapped argument compiles silently; pass the values exactly in declaration order.
     */
    public Client2Model(String token, String authToken, String name, int avatar, String username,
            int vip, int card, int isBaba, int lvl, int coin, int newChance, int ticket,
            int goldenTicket, int jem, String email, String phone, int totalEarn, String sheba,
            String shebaOwnerName, String vipDay, int userPoint, String det1, String det2,
            String det3, String det4, int sath, String packagePrize, String birthday) {
        this.token = token;
        this.authToken = authToken;
        this.name = name;
        this.avatar = avatar;
        this.username = username;
        this.vip = vip;
        this.card = card;
        this.isBaba = isBaba;
        this.lvl = lvl;
        this.coin = coin;
        this.newChance = newChance;
        this.ticket = ticket;
        this.goldenTicket = goldenTicket;
        this.jem = jem;
        this.email = email;
        this.phone = phone;
        this.totalEarn = totalEarn;
        this.sheba = sheba;
        this.shebaOwnerName = shebaOwnerName;
        this.vipDay = vipDay;
        this.userPoint = userPoint;
        this.det1 = det1;
        this.det2 = det2;
        this.det3 = det3;
        this.det4 = det4;
        this.sath = sath;
        this.packagePrize = packagePrize;
        this.birthday = birthday;
    }

    public String getToken() {
        return token;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAvatar() {
        return avatar;
    }

    public void setAvatar(int avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public int getVip() {
        return vip;
    }

    public int getCard() {
        return card;
    }

    public int getIsBaba() {
        return isBaba;
    }

    public void setIsBaba(int isBaba) {
        this.isBaba = isBaba;
    }

    public int getLvl() {
        return lvl;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * No bounds check: a negative or overflowed total is stored exactly as given. For example,
     * subtracting 5 from a coin value of 3 and passing the result stores -2.
     */
    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getNewChance() {
        return newChance;
    }

    /**
     * Like the other counter setters, this stores any int; the caller does the arithmetic and any
     * range check.
     */
    public void setNewChance(int newChance) {
        this.newChance = newChance;
    }

    public int getTicket() {
        return ticket;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public int getGoldenTicket() {
        return goldenTicket;
    }

    public void setGoldenTicket(int goldenTicket) {
        this.goldenTicket = goldenTicket;
    }

    public int getJem() {
        return jem;
    }

    public void setJem(int jem) {
        this.jem = jem;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTotalEarn() {
        return totalEarn;
    }

    /**
     * totalEarn is an int, so sums past 2147483647 wrap to negative before they ever reach this
     * setter.
     */
    public void setTotalEarn(int totalEarn) {
        this.totalEarn = totalEarn;
    }

    public String getSheba() {
        return sheba;
    }

    public void setSheba(String sheba) {
        this.sheba = sheba;
    }

    public String getShebaOwnerName() {
        return shebaOwnerName;
    }

    public void setShebaOwnerName(String shebaOwnerName) {
        this.shebaOwnerName = shebaOwnerName;
    }

    public String getVipDay() {
        return vipDay;
    }

    public void setVipDay(String vipDay) {
        this.vipDay = vipDay;
    }

    /**
     * Unlike the other counters, userPoint has no setter, so it only changes when a new instance
     * is built.
     */
    public int getUserPoint() {
        return userPoint;
    }

    public String getDet1() {
        return det1;
    }

    /**
     * Any string is accepted, including null.
     */
    public void setDet1(String det1) {
        this.det1 = det1;
    }

    public String getDet2() {
        return det2;
    }

    public String getDet3() {
        return det3;
    }

    public void setDet3(String det3) {
        this.det3 = det3;
    }

    public String getDet4() {
        return det4;
    }

    /**
     * The packed layout of det4 is produced and read elsewhere; this setter only replaces the
     * whole string.
     */
    public void setDet4(String det4) {
        this.det4 = det4;
    }

    public int getSath() {
        return sath;
    }

    public void setSath(int sath) {
        this.sath = sath;
    }

    public String getPackagePrize() {
        return packagePrize;
    }

    public void setPackagePrize(String packagePrize) {
        this.packagePrize = packagePrize;
    }

    public String getBirthday() {
        return birthday;
    }
}
