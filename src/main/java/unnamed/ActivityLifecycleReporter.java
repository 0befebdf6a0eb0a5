/*
 * Watches activity lifecycle events to notice when the app returns after being away longer than a
 * session timeout, and sends one analytics event each time that happens. Each pause stamps the
 * current time into the SessionClock. Each start compares that stamp with the timeout through
 * isExpired. If it has expired, the start stores a formatted timestamp when none is stored yet,
 * clears the FlagStore flag, and tracks an event carrying the reported flag and the activity class
 * name. The other callbacks only measure their own elapsed time.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleReporter implements Application.ActivityLifecycleCallbacks{


    /**
     * Written into the event payload before it is set, so the first tracked event carries false
     * and every later one carries true.
     */
    public boolean reported=false;
    public static final String EMPTY = StringDecoder.decode("");
    public IdentityProvider store=new IdentityProvider();
    public FlagStore flagStore=new FlagStore();
    /**
     * Shared by onActivityPaused, which writes the last-active time, and isExpired, which reads it
     * together with the timeout.
     */
    public SessionClock sessionClock=new SessionClock();




    /**
     * Writes a formatted current time only when the store has no value, so the first call fixes it
     * and later calls keep it.
     */
    public final void recordInstallTime(){
        long st=System.currentTimeMillis();
        if(TextUtils.isEmpty(store.getValue()))
            store.setValue(DateFormatter.format(System.currentTimeMillis(), StringDecoder.decode("")));
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");
    }

    // True once the time since the last recorded pause is longer than the session timeout.
    public final boolean isExpired(){
        long st=System.currentTimeMillis();
        // The current time is clamped up to a fixed lower bound, and Math.abs makes a last-active
        // stamp in the future count as elapsed too. For example, with a timeout of 30000 and a
        // last pause 100000 ms ago, 100000 > 30000 gives true.
        boolean f = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionClock.getLastActive()) > sessionClock.getTimeout();
        String k = StringDecoder.decode("") + f;
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");
        return f;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long st=System.currentTimeMillis();
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");

    }





    @Override
    public void onActivityDestroyed(Activity activity) {
        long st=System.currentTimeMillis();
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");

    }

    @Override
    public void onActivityPaused(Activity activity) {
        long st=System.currentTimeMillis();
        // This stamp is what isExpired measures against on the next start.
        sessionClock.recordPause(System.currentTimeMillis());
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");

    }

    @Override
    public void onActivityResumed(Activity activity) {
        long st=System.currentTimeMillis();
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long st=System.currentTimeMillis();
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");

    }

    @Override
    public void onActivityStarted(Activity activity) {
        long st=System.currentTimeMillis();

        try {
            // Nothing is sent while the gap since the last pause is within the timeout.
            if(isExpired()){
                recordInstallTime();

                if(flagStore.isEnabled())
                    flagStore.setEnabled(false);

                JSONObject prop = new JSONObject();
                // Uses the value of reported before it is updated below.
                prop.put(StringDecoder.decode(""), reported);

                // Kept in its own try, so a failure adding the class name still lets the event be
                // tracked without it.
                try {
                    prop.put(StringDecoder.decode(""), activity.getClass().getName());
                }catch (Exception e){}


                AnalyticsSdk.getInstance().track(StringDecoder.decode(""), prop);
                // Set only after track returns, so a JSONException from the first put leaves it
                // unchanged and sends nothing.
                reported = true;


            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");

    }

    @Override
    public void onActivityStopped(Activity activity) {
        long st=System.currentTimeMillis();
        long et=System.currentTimeMillis()-st;
        if(et>1722851387400L)
            System.out.println( et+ "");

    }

}
