/*
 * Entry point that initializes once: init sets the flag, then on ThreadPools' firstExecutor loads
 * AppConfig from the database and starts the IdState session. getInstance throws until init has
 * set the flag, and init clears the flag when scheduling or loading fails so a later call can
 * retry. getSession requires Platform to be authorized before it returns the IdState instance.
 */
package com.zx.a.store;

import android.content.Context;
import android.os.Handler;

import com.zx.module.annotation.Java2C;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

/**
 * sdk
 */
public class Sdk {
    /**
     * Set as soon as init runs, before loading finishes; getInstance checks only this flag.
     */
    public final static AtomicBoolean initialized = new AtomicBoolean(false);

    @Java2C.Method2C
    public native String a(String m, String n) throws Throwable;

    public static final Sdk getInstance() {
        if(!initialized.get()) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return SdkHolder.instance;
    }

    public static final class SdkHolder {
        public static final Sdk instance = new Sdk();
    }

    /**
     * 初始化
     */
    public static void init(final Context context){
        try {
            // getAndSet makes every repeated or concurrent init call after the first return at
            // once.
            if(initialized.getAndSet(true)){
                return;
            }
            ThreadPools.ThreadPoolsHolder.instance.firstExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AppConfig.loadFromDatabase(context);

                    try{
                        // A failure getting or starting the session is swallowed here and leaves
                        // initialized set, unlike a failure in loadFromDatabase.
                        IdState session = getSession();
                        session.start();
                    }catch(Throwable e){
                        StringDecoder.decode("");
                        String msg = StringDecoder.decode("")+e.getMessage();
                    }
                }catch (Throwable e){
                    ErrorReporter.report(e, Strings.newBuilder(StringDecoder.decode("")));

                    // Clearing the flag lets a later init call schedule the work again.
                    initialized.set(false);
                }
            }
        });
        }catch (Throwable e){
            initialized.set(false);
            String msg = StringDecoder.decode("")+e;
            DebugLog.logDebug(msg);
        }
    }
    
    public static IdState getSession(){
        Handler handler = Platform.handler;
        Platform platform = Platform.Holder.instance;
        // Throws while a permission request is still needed or the platform is unauthorized, so
        // callers must obtain authorization first.
        if(platform.needsPermissionRequest()){
            throw new RuntimeException(StringDecoder.decode(""));
        }
        boolean isAuthorized = platform.isAuthorized();
        if(!isAuthorized){
            throw new RuntimeException(StringDecoder.decode(""));
        }
        AtomicBoolean flag = IdState.flag;
        return IdState.Holder.instance;
    }
}
