/*
 * Stand-in for the app's JNI library native-lib, which no registry serves.
 *
 * Each native getter of MainActivity returns the value of a setting: the JVM system property
 * "native-lib.<getter name>", or "" when it is unset. It holds none of the real library's strings;
 * the start and the tests set native-lib.getBaseUrl to the server stand-in's address.
 */
#include <jni.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *getter) {
    char key[96] = "native-lib.";
    strncat(key, getter, sizeof(key) - strlen(key) - 1);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, key), (*env)->NewStringUTF(env, ""));
}

#define GETTER(name) \
    JNIEXPORT jstring JNICALL Java_elsavia_brain_game_com_quiztime_activity_MainActivity_##name( \
            JNIEnv *env, jobject thiz) { return setting(env, #name); }

GETTER(getBase64EncodedPublicIranApps)
GETTER(getBase64EncodedPublicKeybazaar)
GETTER(getBase64EncodedPublicKeycharkhone)
GETTER(getBase64EncodedPublicKeymyket)
GETTER(getBaseUrl)
GETTER(getMsg1) GETTER(getMsg2) GETTER(getMsg3) GETTER(getMsg4) GETTER(getMsg5)
GETTER(getMsg6) GETTER(getMsg7) GETTER(getMsg8) GETTER(getMsg9) GETTER(getMsg10)
GETTER(getMsg11) GETTER(getMsg12) GETTER(getMsg13) GETTER(getMsg14) GETTER(getMsg15)
GETTER(getMsg16) GETTER(getMsg17) GETTER(getMsg18) GETTER(getMsg19) GETTER(getMsg20)
GETTER(getMsg21) GETTER(getMsg22) GETTER(getMsg23) GETTER(getMsg24) GETTER(getMsg25)
GETTER(getMsg26) GETTER(getMsg27) GETTER(getMsg28) GETTER(getMsg29) GETTER(getMsg30)
GETTER(getMsg31) GETTER(getMsg32) GETTER(getMsg33) GETTER(getMsg34) GETTER(getMsg35)
GETTER(getP)
GETTER(getPhpApiUrl)
GETTER(getPurchaseUrl)
GETTER(getSCRT)
GETTER(getTapAppKey)
GETTER(getTapZonId)
GETTER(getTapZonIdForContinueTamrin)
GETTER(getTapZonIdForExtraTamrin)
GETTER(getTapZonIdForGTicketPrize)
GETTER(getTapZonIdForTicketPrize)
GETTER(getTaskUrl)
GETTER(getUrlDB)
GETTER(getUrlRaw)
GETTER(urlBirthsByToken)
GETTER(urlNewToken)
GETTER(urlVersion)
GETTER(urldeletBirthById)
GETTER(urlgetClientByToken)
GETTER(urlgetQuestion)
GETTER(urlgetTime)
GETTER(urlpostBirth)
GETTER(urlupdateRewardByToken)
