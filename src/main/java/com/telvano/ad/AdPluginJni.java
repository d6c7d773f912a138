/*
 * Static bridge that routes calls and events to one JniListener registered with init. Each static
 * method forwards its arguments to the matching listener method and returns its result unchanged.
 * postEvnet drops the event while no listener is set, whereas every other method calls the
 * listener directly and needs init to have run first.
 */
package com.telvano.ad;

public class AdPluginJni
{
    /**
     * One listener for the whole process; a second init replaces the first.
     */
    private static JniListener sListener;

    public static void init (JniListener jniListener)
    {
        sListener = jniListener;
    }

    public static void postEvnet (String s, String json)
    {
        if (sListener != null)
            sListener.onEvent (s, json);
    }

    public static void ShowAds (final int iType)
    {
        sListener.ShowAds(iType);
    }

    public static void  onBackPressed()
    {
        sListener.onBackPressed();
    }

    public static void AddAchivment()
    {
        sListener.AddAchivment();
    }

    public static void PlayerRequestSignIn()
    {
        sListener.PlayerRequestSignIn();
    }

    public static void showAchieveMent()
    {
        sListener.showAchieveMent();
    }

    public static int HandleGooglePlayMessage(int iMessage,int iParam,int iParam2)
    {
        return sListener.HandleGooglePlayMessage(iMessage,iParam,iParam2);
    }

    public static int HandleAdsMessage(int iMessage,int iParam,int iParam2)
    {
        return sListener.HandleAdsMessage(iMessage,iParam,iParam2);
    }

    public static int HandleStatisticMessage(int iMessage,int iParam,int iParam2,int iParam3)
    {
        return sListener.HandleStatisticMessage(iMessage,iParam,iParam2,iParam3);
    }

    public static int HandleTAMessage(int iMessage,int iParam,int iParam2,int iParam3)
    {
        return sListener.HandleTAMessage(iMessage,iParam,iParam2,iParam3);
    }

    public static void ShowInfo(String sTitle,String sInfo)
    {
        sListener.ShowInfo(sTitle,sInfo);
    }

    public static int HandleWeChatMessage(int iMessage,int iParam,int iParam2)
    {
        return sListener.HandleWeChatMessage(iMessage,iParam,iParam2);
    }

    public static String GetOpenID()
    {
        return sListener.GetOpenID();
    }

    public static String GetUserName()
    {
        return sListener.GetUserName();
    }

    public static String GetIconAddress()
    {
        return sListener.GetIconAddress();
    }

    /**
     * Implementers must supply every method, including ShowMoreAds and HideAds, which this class
     * does not call.
     */
    public interface JniListener
    {
        void onEvent (String s, String json);
        void ShowAds(int iType);
        void ShowMoreAds();
        void HideAds();
        void onBackPressed();
        void AddAchivment();
        void PlayerRequestSignIn();
        void showAchieveMent();
        int HandleGooglePlayMessage(int iMessage,int iParam,int iParam2);
        int HandleAdsMessage(int iMessage,int iParam,int iParam2);
        int HandleStatisticMessage(int iMessage,int iParam,int iParam2,int iParam3);
        int HandleTAMessage(int iMessage,int iParam,int iParam2,int iParam3);
        void ShowInfo(String sTitle,String sInfo);
        int HandleWeChatMessage(int iMessage,int iParam,int iParam2);
        String GetOpenID();
        String GetUserName();
        String GetIconAddress();

    }
}
