/*
 * Read-only holder for one server settings row: every field has a getter and none has a setter, so
 * the values are set from outside and then only read. The fields cover start-up amounts, feature
 * flags, message texts, ad and store link texts, stage JSON strings and per-subject question
 * counts, all kept as plain values with no checks. Int fields read as 0 when unset and strings as
 * null.
 */
package elsavia.brain.game.com.quiztime.model;

/**
 * A row of getGeneralInfo: the server's settings. Flags are 0 or 1, except isSentenceActive
 * and leagueTimeMode, which are "0" or "1" text. det1 is the end of the league day and det2
 * the prize ceremony window, both in seconds; det3 the resync period in ticks. sath1Info to
 * sath4Info are the JSON of the four stages (SathInfoModel). validQn is the question count of
 * subject n.
 */
public class GeneralInfoModel {

    /**
     * A plain int with no range check; an unset value reads as 0.
     */
    private int tryAgainMax;
    /**
     * Text, not an int, so it must be compared with the string "1"; comparing it with the number 1
     * never matches.
     */
    private String isSentenceActive;
    /**
     * The int flags carry no check of their own: nothing here rejects values other than 0 and 1,
     * and an unset flag reads as 0.
     */
    private int isDisableWordGameForBazar;
    private int isFullIR;
    private int activeMatches;
    private int isUpdateForce;
    private int isAutoRegister;
    private int isGhostActive;
    private int isActiveLeaderBoard;
    private int isAlowUserSellectSubjectInAllSubjectLeague;
    /**
     * Text like isSentenceActive, so it must be read with a string comparison.
     */
    private String leagueTimeMode;
    /**
     * The five AtFirst counts are plain ints with no range check, so any value the server sends
     * passes through unchanged.
     */
    private int coinAtFirst;
    private int chanceAtFirst;
    private int ticketAtFirst;
    private int goldenTicketAtFirst;
    private int creditAtFirst;
    /**
     * The field keeps the spelling valletDisscount and its getter matches it, so a rename must
     * change both.
     */
    private int valletDisscount;
    private int vidTimeSlap;
    private int vidCountMax;
    /**
     * Kept as the server sent them; nothing here trims or limits these texts.
     */
    private String shortMessageInListActivity;
    private String dailyMessage;
    private int isActiveCustomAds;
    /**
     * customeAds and customAds fields differ in spelling, and each getter mirrors its own field,
     * so callers must use the exact name.
     */
    private String customeAdsPictureLink;
    private String customAdsText;
    private String customeAdsLink1;
    private String customeAdsLink2;
    private String customeAdsLink3;
    private String customeAdsLink4;
    private String quizCraftAd1;
    private String quizCraftAd2;
    /**
     * Four int flags and four link texts share the numbers 1 to 4. Nothing in this class ties them
     * together, so callers must pair them by number.
     */
    private int activeQuizCraftLinkStore1;
    private int activeQuizCraftLinkStore2;
    private int activeQuizCraftLinkStore3;
    private int activeQuizCraftLinkStore4;
    private String quizCraftLinkStore1;
    private String quizCraftLinkStore2;
    private String quizCraftLinkStore3;
    private String quizCraftLinkStore4;
    /**
     * Kept as raw text; nothing here parses or checks it, so bad JSON only shows up when a reader
     * parses it.
     */
    private String sath1Info;
    private String sath2Info;
    private String sath3Info;
    private String sath4Info;
    /**
     * Text even though the class comment describes seconds and ticks, so each must be parsed
     * before use: 3600 arrives as the string 3600.
     */
    private String det1;
    private String det2;
    private String det3;
    /**
     * The validQ numbers skip 24 and 29 to 31, so those subjects have no field or getter, and a
     * lookup by number must handle the gaps.
     */
    private int validQ1;
    private int validQ2;
    private int validQ3;
    private int validQ4;
    private int validQ5;
    private int validQ6;
    private int validQ7;
    private int validQ8;
    private int validQ9;
    private int validQ10;
    private int validQ11;
    private int validQ12;
    private int validQ13;
    private int validQ14;
    private int validQ15;
    private int validQ16;
    private int validQ17;
    private int validQ18;
    private int validQ19;
    private int validQ20;
    private int validQ21;
    private int validQ22;
    private int validQ23;
    private int validQ25;
    private int validQ26;
    private int validQ27;
    private int validQ28;
    /**
     * 33 is the highest subject number with a count.
     */
    private int validQ32;
    private int validQ33;

    public int getTryAgainMax() {
        return tryAgainMax;
    }

    public String getIsSentenceActive() {
        return isSentenceActive;
    }

    public int getIsDisableWordGameForBazar() {
        return isDisableWordGameForBazar;
    }

    public int getIsFullIR() {
        return isFullIR;
    }

    public int getActiveMatches() {
        return activeMatches;
    }

    public int getIsUpdateForce() {
        return isUpdateForce;
    }

    public int getIsAutoRegister() {
        return isAutoRegister;
    }

    public int getIsGhostActive() {
        return isGhostActive;
    }

    public int getIsActiveLeaderBoard() {
        return isActiveLeaderBoard;
    }

    public int getIsAlowUserSellectSubjectInAllSubjectLeague() {
        return isAlowUserSellectSubjectInAllSubjectLeague;
    }

    public String getLeagueTimeMode() {
        return leagueTimeMode;
    }

    public int getCoinAtFirst() {
        return coinAtFirst;
    }

    public int getChanceAtFirst() {
        return chanceAtFirst;
    }

    public int getTicketAtFirst() {
        return ticketAtFirst;
    }

    public int getGoldenTicketAtFirst() {
        return goldenTicketAtFirst;
    }

    public int getCreditAtFirst() {
        return creditAtFirst;
    }

    public int getValletDisscount() {
        return valletDisscount;
    }

    public int getVidTimeSlap() {
        return vidTimeSlap;
    }

    public int getVidCountMax() {
        return vidCountMax;
    }

    public String getShortMessageInListActivity() {
        return shortMessageInListActivity;
    }

    public String getDailyMessage() {
        return dailyMessage;
    }

    public int getIsActiveCustomAds() {
        return isActiveCustomAds;
    }

    public String getCustomeAdsPictureLink() {
        return customeAdsPictureLink;
    }

    public String getCustomAdsText() {
        return customAdsText;
    }

    public String getCustomeAdsLink1() {
        return customeAdsLink1;
    }

    public String getCustomeAdsLink2() {
        return customeAdsLink2;
    }

    public String getCustomeAdsLink3() {
        return customeAdsLink3;
    }

    public String getCustomeAdsLink4() {
        return customeAdsLink4;
    }

    public String getQuizCraftAd1() {
        return quizCraftAd1;
    }

    public String getQuizCraftAd2() {
        return quizCraftAd2;
    }

    public int getActiveQuizCraftLinkStore1() {
        return activeQuizCraftLinkStore1;
    }

    public int getActiveQuizCraftLinkStore2() {
        return activeQuizCraftLinkStore2;
    }

    public int getActiveQuizCraftLinkStore3() {
        return activeQuizCraftLinkStore3;
    }

    public int getActiveQuizCraftLinkStore4() {
        return activeQuizCraftLinkStore4;
    }

    public String getQuizCraftLinkStore1() {
        return quizCraftLinkStore1;
    }

    public String getQuizCraftLinkStore2() {
        return quizCraftLinkStore2;
    }

    public String getQuizCraftLinkStore3() {
        return quizCraftLinkStore3;
    }

    public String getQuizCraftLinkStore4() {
        return quizCraftLinkStore4;
    }

    public String getSath1Info() {
        return sath1Info;
    }

    public String getSath2Info() {
        return sath2Info;
    }

    public String getSath3Info() {
        return sath3Info;
    }

    public String getSath4Info() {
        return sath4Info;
    }

    public String getDet1() {
        return det1;
    }

    public String getDet2() {
        return det2;
    }

    public String getDet3() {
        return det3;
    }

    public int getValidQ1() {
        return validQ1;
    }

    public int getValidQ2() {
        return validQ2;
    }

    public int getValidQ3() {
        return validQ3;
    }

    public int getValidQ4() {
        return validQ4;
    }

    public int getValidQ5() {
        return validQ5;
    }

    public int getValidQ6() {
        return validQ6;
    }

    public int getValidQ7() {
        return validQ7;
    }

    public int getValidQ8() {
        return validQ8;
    }

    public int getValidQ9() {
        return validQ9;
    }

    public int getValidQ10() {
        return validQ10;
    }

    public int getValidQ11() {
        return validQ11;
    }

    public int getValidQ12() {
        return validQ12;
    }

    public int getValidQ13() {
        return validQ13;
    }

    public int getValidQ14() {
        return validQ14;
    }

    public int getValidQ15() {
        return validQ15;
    }

    public int getValidQ16() {
        return validQ16;
    }

    public int getValidQ17() {
        return validQ17;
    }

    public int getValidQ18() {
        return validQ18;
    }

    public int getValidQ19() {
        return validQ19;
    }

    public int getValidQ20() {
        return validQ20;
    }

    public int getValidQ21() {
        return validQ21;
    }

    public int getValidQ22() {
        return validQ22;
    }

    public int getValidQ23() {
        return validQ23;
    }

    /**
     * Follows getValidQ23 directly, since there is no field for 24.
     */
    public int getValidQ25() {
        return validQ25;
    }

    public int getValidQ26() {
        return validQ26;
    }

    public int getValidQ27() {
        return validQ27;
    }

    public int getValidQ28() {
        return validQ28;
    }

    /**
     * The getters follow the same gap as the fields, jumping from 28 to 32.
     */
    public int getValidQ32() {
        return validQ32;
    }

    public int getValidQ33() {
        return validQ33;
    }
}
