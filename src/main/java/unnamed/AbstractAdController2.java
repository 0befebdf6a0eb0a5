/*
 * Controller for one ad source that keeps its host, request handler, type and current load state,
 * and reports load outcomes back to the host. requestAd, when shouldReload holds, takes the
 * handler's action and reloads it through a new callback from buildLoader; that callback's
 * onAdLoaded and onAdFailed install state 1 or 2 and notify the host unless destroy has run.
 * addLoader passes each offered loader up the handler's chain or, with no chain, keeps the one
 * with the highest ecpm. destroy clears the handler, listener and source, unregisters from the
 * host and installs state -1.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;

public abstract class AbstractAdController2
implements AdController {
    /**
     * isAvailable returns true only when this equals 1.
     */
    public int type;
    public ControllerHost parent;
    /**
     * Written by addLoader only when no loader chain is reachable through the handler, including
     * after destroy has cleared the handler.
     */
    public AdLoader pendingLoader;
    /**
     * Written only by setReady and read only by isReady.
     */
    public boolean ready;
    /**
     * Replaced rather than mutated on each transition: 0 at construction, 1 after a load, 2 after
     * a failure, -1 after destroy.
     */
    public AdState state;
    public XYAdHandler handler;
    /**
     * Once true, load callbacks still replace state but no longer notify the host.
     */
    public boolean destroyed;
    /**
     * The callback most recently returned by buildLoader.
     */
    public AdCallback3 listener;
    /**
     * The listener and list passed to the last buildLoader call.
     */
    public AdListener3 source;
    public List<AdListener3> loaders;

    /**
     * Starts in state 0, with ready and destroyed false and no pending loader.
     */
    public AbstractAdController2(ControllerHost controllerHost, XYAdHandler iAdRequestHandler, int n) {
        this.parent = controllerHost;
        this.type = n;
        this.handler = iAdRequestHandler;
        this.state = new AdState(0);
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        this.source = null;
        this.listener = null;
        // With the handler gone, getSourceName returns "" and addLoader falls back to
        // pendingLoader.
        this.handler = null;
        if (this.parent != null) {
            this.parent.unregister(this);
        }
        this.state = new AdState(-1);
        this.destroyed = true;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public String getSourceName() {
        long l = System.currentTimeMillis();
        if (this.handler != null) {
            String string2 = this.handler.getAdSourceName();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1722851387353L) {
                System.out.println(l2 + "");
            }
            return string2;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
        return "";
    }

    @Override
    public boolean isAvailable() {
        long l = System.currentTimeMillis();
        boolean bl = this.type == 1;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
        return bl;
    }

    /**
     * Moves one step up: a BaseAdManager yields its getAdListener result, any other chain its
     * getParent. A null argument fails the instanceof test and then throws on getParent.
     */
    public final AdLoaderChain getNext(AdLoaderChain adLoaderChain) {
        long l = System.currentTimeMillis();
        if (adLoaderChain instanceof BaseAdManager) {
            AdLoaderChain adLoaderChain2 = ((BaseAdManager)adLoaderChain).getAdListener();
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1722851387353L) {
                System.out.println(l2 + "");
            }
            return adLoaderChain2;
        }
        AdLoaderChain adLoaderChain3 = adLoaderChain.getParent();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
        return adLoaderChain3;
    }

    @Override
    public void reportCost(int n, double d2) {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
    }

    public AdCallback3 buildLoader(AdListener3 adListener3, List<AdListener3> list) {
        long l = System.currentTimeMillis();
        // Recorded before the callback is built, so source and loaders match the wrapper that
        // becomes listener.
        this.source = adListener3;
        this.loaders = list;
        StringDecoder.decode("");
        String string2 = StringDecoder.decode("") + this.getSourceName() + StringDecoder.decode("");
        AdCallbackBase adCallbackBase = new AdCallbackBase(adListener3, list){

            @Override
            public void onAdLoaded() {
                long l = System.currentTimeMillis();
                StringDecoder.decode("");
                String string2 = StringDecoder.decode("") + AbstractAdController2.this.getSourceName() + StringDecoder.decode("");
                // The state changes even after destroy; only the host notification is skipped.
                AbstractAdController2.this.state = new AdState(1);
                if (!AbstractAdController2.this.destroyed) {
                    XYAdHandler handler = AbstractAdController2.this.handler;
                    if (handler != null) {
                        // The handler's code is copied only while a handler is still set.
                        AbstractAdController2.this.state.setCode(handler.getCode());
                    }
                    AbstractAdController2.this.parent.onSourceLoaded(AbstractAdController2.this);
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1722851387353L) {
                    System.out.println(l2 + "");
                }
            }

            @Override
            public void onAdFailed(String string2) {
                long l = System.currentTimeMillis();
                StringDecoder.decode("");
                String string3 = StringDecoder.decode("") + AbstractAdController2.this.getSourceName() + StringDecoder.decode("") + string2;
                AbstractAdController2.this.state = new AdState(2);
                // The message is stored before the host is told, so the host can read it through
                // getState.
                AbstractAdController2.this.state.setMessage(string2);
                if (!AbstractAdController2.this.destroyed) {
                    AbstractAdController2.this.parent.onSourceFailed(AbstractAdController2.this);
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1722851387353L) {
                    System.out.println(l2 + "");
                }
            }
        };
        this.listener = adCallbackBase;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
        return adCallbackBase;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        StringDecoder.decode("");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(this.getSourceName());
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(StringDecoder.decode(adLoader.getParams() != null && adLoader.getParams().getSourceConfig() != null && adLoader.getParams().getSourceConfig().isEnabled() ? "" : ""));
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(adLoader.getPositionId());
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(adLoader.getSourceId());
        stringBuilder.append(StringDecoder.decode(""));
        stringBuilder.append(adLoader.getEcpm());
        stringBuilder.toString();
        // A missing handler means no chain, which sends the loader to pendingLoader.
        AdLoaderChain adLoaderChain = this.handler != null ? this.handler.getLoaderChain() : null;
        // The comparison is strict, so a loader with the same ecpm as the stored one does not
        // replace it: stored 5.0 and offered 5.0 keeps the stored loader.
        if (adLoaderChain != null) {
            // hand the loader to every chain up to the root
            do {
                adLoaderChain.updateMaxLoader(adLoader);
                adLoaderChain = this.getNext(adLoaderChain);
            } while (adLoaderChain != null);
        } else if (this.pendingLoader == null || this.pendingLoader.getEcpm() < adLoader.getEcpm()) {
            // without a chain, keep the loader with the highest ecpm
            this.pendingLoader = adLoader;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void startLoad(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Nothing is loaded here; the loader goes to the host with code 3 and a null third
        // argument.
        this.parent.forwardToHandler(3, adLoader, null);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void requestAd(AdCallback3 adCallback3) {
        long l = System.currentTimeMillis();
        if (this.shouldReload()) {
            StringDecoder.decode("");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(this.isAvailable() ? "" : ""));
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.append(this.getSourceName());
            stringBuilder.append(StringDecoder.decode(""));
            stringBuilder.toString();
            // The handler must be set here, since it is used without a null check.
            AdAction adAction = (AdAction)this.handler.getAdAction();
            AdListener3 adListener3 = adAction.getSource();
            List<AdListener3> list = adAction.getLoaders();
            // unwrap a callback built earlier by this controller
            if (adListener3 instanceof AdCallbackBase) {
                // Taking the inner source and list keeps wrappers from nesting; otherwise each
                // reload would wrap the previous wrapper again.
                AdCallbackBase adCallbackBase = (AdCallbackBase)adListener3;
                adListener3 = adCallbackBase.getSource();
                list = adCallbackBase.getLoaders();
            }
            // The action's callback is cleared, then load receives the new wrapper, which
            // buildLoader has also stored as listener.
            adAction.setCallback(null);
            adAction.load(this.buildLoader(adListener3, list));
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void setReady(boolean bl) {
        long l = System.currentTimeMillis();
        this.ready = bl;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public AdState getState() {
        long l = System.currentTimeMillis();
        AdState adState = this.state;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
        return adState;
    }

    public boolean isReady() {
        long l = System.currentTimeMillis();
        boolean bl = this.ready;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1722851387353L) {
            System.out.println(l2 + "");
        }
        return bl;
    }
}
