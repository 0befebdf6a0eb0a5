/*
 * Builds diagnostic text about ad handling: position events, error codes, load steps, branch
 * decisions, platform errors, ad source types and loader statistics. Every method first calls
 * AppBootstrap.isDebugBuild() and returns straight away when it is false, so none of the later
 * work runs outside debug builds. Each method then builds a template and a message from decoded
 * string fragments joined with its arguments and with values read from AdPositionCache,
 * AppBootstrap, AdInfoRepository and similar lookups. The static sourceTypes set is the one piece
 * of state kept between calls; trackSourceType creates it on first use and uses it to handle each
 * source type once. scheduleAdLoad also posts two delayed checks through Scheduler.
 */
package unnamed;

import android.text.TextUtils;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告统计日志记录类
 * 负责记录广告相关的统计日志
 */
public class AdStatsLogger {
    // Source types that have already been logged once
    public static HashSet<String> sourceTypes;
    
    /**
     * Builds one line for a position: the id, then the strategy id when a cached config exists,
     * then the event type, then at most one suffix picked by keywords found in the event type.
     * eventType must not be null because contains is called on it; a null positionId is appended
     * as the text "null".
     */
    public static void logPositionEvent(String positionId, String eventType) {
// Takes a start time for the elapsed-time check and leaves at once outside debug builds. Each exit
// path of each method below repeats the same check, which prints the elapsed milliseconds only
// when they exceed the fixed threshold.
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
		sb.append(positionId);
        sb.append(StringDecoder.decode(""));
        // The cache returns null for a position it does not know, and in that case the strategy-id
        // segment is left out entirely.
        PositionConfigBean model = AdPositionCache.getPositionConfig(positionId);
        if (model != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(model.getStgId());
        }
        sb.append(StringDecoder.decode(""));
        sb.append(eventType);
        // The branches are tested in order and the first match wins, so an event type holding
        // keywords from two groups gets only the earlier group's suffix. When nothing matches, no
        // suffix is added.
        if (eventType.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        } else if (eventType.contains(StringDecoder.decode("")) || 
                   eventType.contains(StringDecoder.decode("")) || 
                   eventType.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        } else if (eventType.contains(StringDecoder.decode("")) || 
                   eventType.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        } else if (eventType.contains(StringDecoder.decode(""))) {
            sb.append(StringDecoder.decode(""));
        }
        
        String template = StringDecoder.decode("");
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Adds an explanatory suffix for two error codes only. For 183002 the suffix text depends on
     * whether the host config priority level equals 1. For 183004 it is a fixed text. Any other
     * code gets an empty suffix.
     */
    public static void buildCodeMessage(int errorCode, String errorMessage) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String suffix = "";
        if (errorCode == 183002) {
            suffix = StringDecoder.decode("") + 
                    (AppBootstrap.getHostConfig().getPriorityLevel() == 1 ? StringDecoder.decode("") : StringDecoder.decode("")) + 
                    StringDecoder.decode("");
        } else if (errorCode == 183004) {
            suffix = StringDecoder.decode("");
        }
        
        String template = StringDecoder.decode("");
        // Message is prefix, code, separator, error message, then the suffix; a null errorMessage
        // is concatenated as "null".
        String message = StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage + suffix;
        
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Wraps the event name between two decoded fragments.
     */
    public static void logStep(String eventName) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String template = StringDecoder.decode("");
        String message = StringDecoder.decode("") + eventName + StringDecoder.decode("");
        
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * The batch branch adds the device id from the default helper. The other branch uses fixed
     * texts only.
     */
    public static void logBranch(boolean isBatchBranch) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String template;
        String message;
        
        if (isBatchBranch) {
            template = StringDecoder.decode("");
            message = StringDecoder.decode("") + AppBootstrap.getDefaultHelper().getDeviceId();
        } else {
            template = StringDecoder.decode("");
            message = StringDecoder.decode("");
        }
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Builds a fixed template and message with no inputs.
     */
    public static void logFlush() {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String template = StringDecoder.decode("");
        String message = StringDecoder.decode("");
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Builds successive diagnostic stages for one ad statistics model: priority and filter flags,
     * type name and channel, ready state, then device info against the install channel. It then
     * posts two delayed checks. A null model ends the method after the debug check, and then no
     * checks are scheduled.
     */
    public static void scheduleAdLoad(AdStatistics model) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
        
        if (model == null) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String template = StringDecoder.decode("");
        String message = StringDecoder.decode("");
        
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(model.getPriorityLevel() == 1 ? StringDecoder.decode("") : StringDecoder.decode(""));
        sb.append(model.isFiltered() ? StringDecoder.decode("") : StringDecoder.decode(""));
        
        // A model with priority level 1 that is not filtered gets a short fixed message. Any other
        // combination gets the flag description built above followed by a decoded tail.
        if (model.getPriorityLevel() == 1 && !model.isFiltered()) {
            message = StringDecoder.decode("");
        } else {
            template = StringDecoder.decode("");
            message = sb.toString() + StringDecoder.decode("");
        }
        
        String externalChannel = AppBootstrap.getCurrentChannel();
        
        
        // Each stage reassigns template and starts a fresh StringBuilder, so text from an earlier
        // stage is not carried into the next.
        template = StringDecoder.decode("");
        sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(model.getTypeName());
        sb.append(StringDecoder.decode(""));
        sb.append(externalChannel);
        // The extra fragment is added only when the channel differs from the decoded comparison
        // value. Because equals is called on the decoded string, a null channel does not throw
        // here.
        sb.append(StringDecoder.decode("").equals(externalChannel) ? "" : StringDecoder.decode(""));
        
        template = StringDecoder.decode("");
        sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(model.isReady() ? StringDecoder.decode("") : StringDecoder.decode(""));
        
        String deviceInfo = AppBootstrap.getDeviceInfo(AppBootstrap.getApplication());
        String deviceChannel = ChannelHelper.getInstallChannel(AppBootstrap.getApplication());
        // deviceInfo must not be null, since equals is called on it. Matching values give the
        // short single-value message. Differing values give a message that names both values.
        if (!deviceInfo.equals(deviceChannel)) {
            template = StringDecoder.decode("");
            message = StringDecoder.decode("") + deviceInfo + StringDecoder.decode("") + deviceChannel + StringDecoder.decode("");
        } else {
            template = StringDecoder.decode("");
            message = StringDecoder.decode("") + deviceInfo;
        }
        
        
        
        
        // About 5000 ms later, builds a notice if StandardManager reports index 0 as unchecked.
        // The task captures nothing from the model, so the result depends only on state at run
        // time.
        Scheduler.postDelayed(() -> {long task_start = System.currentTimeMillis();
            if (!StandardManager.isChecked(0)) {
                String msg = StringDecoder.decode("");
                String reason = StringDecoder.decode("");
                
                
            }
long task_duration = System.currentTimeMillis() - task_start;if(task_duration > 1722851387209L) {System.out.println(task_duration + "");}
}, 5000L);
        
        
        
        // About 60000 ms later, builds a notice if LoadScheduler is not preloading at that moment.
        Scheduler.postDelayed(() -> {long task_start = System.currentTimeMillis();
            if (!LoadScheduler.getInstance().isPreloading()) {
                String msg = StringDecoder.decode("");
                String reason = StringDecoder.decode("");
                
                
            }
long task_duration = System.currentTimeMillis() - task_start;if(task_duration > 1722851387209L) {System.out.println(task_duration + "");}
}, 60000L);
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Maps six known error codes (5, 6, 7, 10, 10029, 10030) to a label and uses an empty label
     * for any other code. It then picks one of three message shapes by attempt position.
     */
    public static void formatAdMessage(int errorCode, String errorMsg, boolean isFirst, boolean isFinal) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String errorCodeText = "";
        switch (errorCode) {
            case 5:
                errorCodeText = StringDecoder.decode("");
                break;
            case 6:
                errorCodeText = StringDecoder.decode("");
                break;
            case 7:
                errorCodeText = StringDecoder.decode("");
                break;
            case 10:
                errorCodeText = StringDecoder.decode("");
                break;
            case 10029:
                errorCodeText = StringDecoder.decode("");
                break;
            case 10030:
                errorCodeText = StringDecoder.decode("");
                break;
        }
        
        String template;
        String message;
        
        // isFirst is checked before isFinal, so a call with both flags true uses the first-attempt
        // template.
        if (isFirst) {
            template = StringDecoder.decode("");
            message = StringDecoder.decode("") + errorCode + errorCodeText + StringDecoder.decode("") + errorMsg + StringDecoder.decode("");
        } else if (isFinal) {
            template = StringDecoder.decode("");
            message = StringDecoder.decode("") + errorCode + errorCodeText + StringDecoder.decode("") + errorMsg + StringDecoder.decode("");
        } else {
            template = StringDecoder.decode("");
            message = StringDecoder.decode("") + errorCode + errorCodeText + StringDecoder.decode("") + errorMsg + StringDecoder.decode("");
        }
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Surrounds the given message with decoded prefix and suffix fragments.
     */
    public static void logAppend(String message) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String template = StringDecoder.decode("");
        String log = StringDecoder.decode("") + message + StringDecoder.decode("");
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Handles each real source type once per process. The first call with a given type records it
     * and builds a line naming it. Later calls with the same type return early. A null request
     * does nothing beyond creating the set.
     */
    public static void trackSourceType(AdSlot3 adRequest) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        // The set is created lazily here and not at declaration, so it stays null until the first
        // debug-build call.
        if (sourceTypes == null) {
            sourceTypes = new HashSet<>();
        }
        
        if (adRequest != null) {
            // Duplicate check: if type "A" was added by an earlier call, this returns before any
            // lookup or string work.
            if (sourceTypes.contains(adRequest.getRealSourceType())) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
			}
			
            sourceTypes.add(adRequest.getRealSourceType());
            
            AdInfoRepository.SourceInfo adId = AdInfoRepository.getSourceInfo(adRequest.getRealSourceType());
            
            String template = StringDecoder.decode("");
            String log = StringDecoder.decode("") + adRequest.getRealSourceType() + StringDecoder.decode("") + 
                    (adId != null ? adId.getName() : adRequest.getVersionName());
            
            
        }
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Appends content followed by the error code and message. When simpleAdError is null, the
     * error segment is an empty string.
     */
    public static void logPlatformInfo(String content, AdError2 simpleAdError) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        String template = StringDecoder.decode("");
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(content);
        sb.append(StringDecoder.decode(""));
        sb.append(simpleAdError != null ? StringDecoder.decode("") + simpleAdError.getCode() + 
                            StringDecoder.decode("") + simpleAdError.getMessage() : "");
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * A non-empty message is first given a prefix. If callbackInfo is present, the message is then
     * rebuilt wholly from the callback's source name, message, code and extra info, which replaces
     * the prefixed text. TextUtils.isEmpty treats both null and "" as empty.
     */
    public static void logStatisticsDetail(AdResult callbackInfo, String message) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        if (!TextUtils.isEmpty(message)) {
            String template = StringDecoder.decode("");
            message = StringDecoder.decode("") + message;
            
        }
        
        if (callbackInfo != null) {
            String template = StringDecoder.decode("");
            message = StringDecoder.decode("") + callbackInfo.sourceName + StringDecoder.decode("") + 
                     callbackInfo.message + StringDecoder.decode("") + callbackInfo.code + StringDecoder.decode("") + 
                     callbackInfo.extraInfo;
            
        }
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    public static void logDecision(boolean isSkipLoad) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        // The first branch runs only when loading is not skipped and the ad context is still
        // uninitialized. A skipped load, or one with an initialized context, takes the second
        // branch.
        if (!isSkipLoad && !AdAppContext.getInstance().isInitialized()) {
            String template = StringDecoder.decode("");
            String message = StringDecoder.decode("");
            
            
        } else {
            String template = StringDecoder.decode("");
            String message = StringDecoder.decode("");
            
            
        }
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

    
    /**
     * Appends the status, then the loader's statistics text only when both the loader and its
     * statistics bean are non-null. With a null loader, the line ends after the status segment.
     */
    public static void logLoaderStats(String status, AdLoader mAdLoader) {
long method_start = System.currentTimeMillis();if(!AppBootstrap.isDebugBuild()) {
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
return;
		}
		
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(status);
        sb.append(StringDecoder.decode(""));
        if (mAdLoader != null && mAdLoader.getStatisticsAdBean() != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(mAdLoader.getStatisticsAdBean().getStatsText());
        }
        String template = StringDecoder.decode("");
        
        
        
long method_duration = System.currentTimeMillis() - method_start;if(method_duration > 1722851387209L) {System.out.println(method_duration + "");}
}

}
