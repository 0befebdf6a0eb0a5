/*
 * Keeps a static registry of module services keyed by each service interface's canonical name.
 * initServices fills serviceInstances once. For every entry of serviceNames, it instantiates the
 * mapped class reflectively, falls back to createService on failure, calls init with the
 * Application and stores the result. getService only reads that map, so initServices must run
 * first. Every method measures its own wall-clock time and prints it only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cyridor.yun.common.base.services.IAliSdkService;
import com.cyridor.yun.common.base.services.IInnerBuyService;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;
import com.cyridor.yun.common.base.services.ISdkConfigService;
import com.cyridor.yun.common.base.services.ISupportService;
import com.cyridor.yun.common.base.services.IUserService;
import com.cyridor.yun.common.base.services.IWeChatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ServiceLocator2 {

    /**
     * Maps an interface's canonical name to an implementation class name; each value comes from
     * StringDecoder.decode. The keys decide which services initServices creates.
     */
    public static final Map<String, String> serviceNames = new HashMap<>();

    static {
        serviceNames.put(Objects.requireNonNull(IModuleSceneAdService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(ISdkConfigService.class.getCanonicalName()),  StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IUserService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(ISupportService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IWeChatService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IAliSdkService.class.getCanonicalName()), StringDecoder.decode(""));
        serviceNames.put(Objects.requireNonNull(IInnerBuyService.class.getCanonicalName()), StringDecoder.decode(""));
    }

    public static final Map<String, ModuleService> serviceInstances = new HashMap<>();

    @NonNull
    public static <T extends ModuleService> T getService(Class<T> aClass) {
        long startTime = System.currentTimeMillis();
        // Looks up by canonical name only and creates nothing, so an unregistered class, or a call
        // before initServices, yields null from the map.
        T tService = (T) serviceInstances.get(aClass.getCanonicalName());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851383530L) {
            System.out.println(elapsed + "");
        }
        return tService;
    }

    @NonNull
    public static ModuleService createService(String serviceInterface) {
        long startTime = System.currentTimeMillis();
        ModuleService tService;
        // The implementation name is the interface name plus a decoded suffix, and the class is
        // instantiated through its no-arg constructor.
        String serviceInterfaceName = serviceInterface + StringDecoder.decode("");
        Class<?> aClass;
        try {
            aClass = Class.forName(serviceInterfaceName);
            tService = (ModuleService) aClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflection or cast failure is rethrown as an IllegalStateException after the
            // stack trace is printed. Its message joins both names and the cause's message.
            IllegalStateException throwable = new IllegalStateException(StringDecoder.decode("") + serviceInterfaceName + StringDecoder.decode("") + serviceInterface + StringDecoder.decode("") + e.getMessage());
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1722851383530L) {
                System.out.println(elapsed + "");
            }
            throw throwable;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851383530L) {
            System.out.println(elapsed + "");
        }
        return tService;
    }

    public static void initServices(Application application) {
        long startTime = System.currentTimeMillis();
        // Any stored instance makes later calls no-ops. A throw from createService or init
        // propagates, so services stored before it remain, and a retry returns here.
        if (!serviceInstances.isEmpty()) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1722851383530L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // HashMap iteration order is unspecified, so the order in which services are initialised
        // is not fixed.
        for (Map.Entry<String, String> entry : serviceNames.entrySet()) {
            String serviceInterface = entry.getKey();
            String aClassName = entry.getValue();
            Class<?> aClass;
            ModuleService service = null;
            try {
                aClass = Class.forName(aClassName);
                service = (ModuleService) aClass.newInstance();
            } catch (Exception e) {
                // 反射实例化失败时按接口名回退创建
                String ceshi = StringDecoder.decode("") + aClassName + StringDecoder.decode("");
                service = createService(serviceInterface);
            }
            // init runs before put, so a service whose init throws is never stored.
            service.init(application);
            serviceInstances.put(serviceInterface, service);
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851383530L) {
            System.out.println(elapsed + "");
        }
    }
}
