/*
 * Wires the SDK's object graph by hand: a root component holds one shared application Context, two
 * RxJava Schedulers and a NetworkConnector, and a child call component is built from it for each
 * call. The root is made through Builder, which needs an SDKModule. plus() hands out a
 * CallComponentBuilder, which must receive all six annotation callbacks and the session Config
 * before build(). The resulting CallComponentImpl builds the annotations API from both its own
 * inputs and the root's shared providers, then pushes the API, its touch wrapper, its container
 * view and a call coordinator into activities, views and call steps through the inject overloads.
 */
package com.lanmezo.universal;

import android.content.Context;
import android.view.ViewGroup;

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI;
import com.lanmezo.libraries.network.NetworkConnector;
import com.lanmezo.universal.internal.ui.CallActivity;
import com.lanmezo.universal.internal.ui.CallActivityInjector;
import com.lanmezo.universal.internal.ui.OverlayScreenshareProducer;
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView;
import com.lanmezo.universal.internal.view.MyScreenshareProducerWebView;
import com.lanmezo.universal.internal.view.MyVideoConsumerView;
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView;
import com.lanmezo.universal.internal.view.MyVideoProducerPlayerView;
import com.lanmezo.universal.internal.view.MyVideoProducerWrapper;
import com.lanmezo.universal.internal.view.ProgressivexImageView;
import com.lanmezo.universal.internal.view.ProgressivexImageViewInjector;
import com.lanmezo.universal.internal.view.ScreenshareProducerWebViewInjector;
import com.lanmezo.universal.internal.view.VideoConsumerViewInjector;
import com.lanmezo.universal.internal.view.VideoProducerCameraViewInjector;
import com.lanmezo.universal.internal.view.VideoProducerPlayerViewInjector;
import com.lanmezo.universal.internal.view.VideoProducerWrapperInjector;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.scenario.steps.CallStep;
import com.lanmezo.universal.scenario.steps.CallStep_MembersInjector;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class DaggerSDKComponent implements SDKComponent {
  /**
   * SDK-wide providers; each is wrapped in DoubleCheck, so the first get() asks SDKModule once and
   * every later get() on this component returns that same object.
   */
  private Provider<Context> provideApplicationContext$sdk_releaseProvider;

  private Provider<Scheduler> provideRxJava2PostExecutionScheduler$sdk_releaseProvider;

  private Provider<Scheduler> provideRxJava2ExecutionScheduler$sdk_releaseProvider;

  private Provider<NetworkConnector> provideNetworkConnectorProvider;

  /**
   * Only reachable through Builder.build(), which has already checked that the module is set.
   */
  private DaggerSDKComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No module method runs here; the factories only keep the module, and each value is produced
   * lazily on its first get().
   */
  private void initialize(final Builder builder) {
    this.provideApplicationContext$sdk_releaseProvider =
        DoubleCheck.provider(SDKModule_ProvideApplicationContext$sdk_releaseFactory.create(builder.sDKModule));
    this.provideRxJava2PostExecutionScheduler$sdk_releaseProvider =
        DoubleCheck.provider(SDKModule_ProvideRxJava2PostExecutionScheduler$sdk_releaseFactory.create(builder.sDKModule));
    this.provideRxJava2ExecutionScheduler$sdk_releaseProvider =
        DoubleCheck.provider(SDKModule_ProvideRxJava2ExecutionScheduler$sdk_releaseFactory.create(builder.sDKModule));
    this.provideNetworkConnectorProvider =
        DoubleCheck.provider(SDKModule_ProvideNetworkConnectorFactory.create(builder.sDKModule));
  }

  @Override
  public Context getApplicationContext() {
    return provideApplicationContext$sdk_releaseProvider.get();
  }

  /**
   * The IO scheduler is the module's "Execution" scheduler, not the "PostExecution" one.
   */
  @Override
  public Scheduler getIoScheduler() {
    return provideRxJava2ExecutionScheduler$sdk_releaseProvider.get();
  }

  /**
   * The main scheduler is the module's "PostExecution" scheduler, the same one handed to the
   * annotations API factory in each call component.
   */
  @Override
  public Scheduler getMainScheduler() {
    return provideRxJava2PostExecutionScheduler$sdk_releaseProvider.get();
  }

  @Override
  public NetworkConnector getNetworkConnector() {
    return provideNetworkConnectorProvider.get();
  }

  /**
   * Each call returns a new, empty builder, so call components never share their per-call
   * singletons, though all of them share this root's Context, schedulers and NetworkConnector.
   */
  @Override
  public CallComponent.Builder plus() {
    return new CallComponentBuilder();
  }

  public static final class Builder {
    private SDKModule sDKModule;

    private Builder() {
    }

    /**
     * A null module fails at once inside checkNotNull rather than later in build(); calling this
     * twice keeps only the last module.
     */
    public Builder sDKModule(SDKModule sDKModule) {
      this.sDKModule = Preconditions.checkNotNull(sDKModule);
      return this;
    }

    /**
     * Fails with IllegalStateException naming SDKModule if sDKModule(...) was never called,
     * because every root provider reads from that module.
     */
    public SDKComponent build() {
      if (sDKModule == null) {
        throw new IllegalStateException(SDKModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSDKComponent(this);
    }
  }

  /**
   * An inner (non-static) class, so the component it builds can reach the enclosing root's shared
   * providers.
   */
  private final class CallComponentBuilder implements CallComponent.Builder {
    /**
     * No setter in this builder assigns the module, so build() always fills it with a fresh
     * CallComponent.Module.
     */
    private CallComponent.Module module;

    private AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor;

    private AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter;

    private AdvancedAnnotationsAPI.MessageSender newAnnotationSender;

    private AdvancedAnnotationsAPI.StateHandler stateHandler;

    private AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl settingsUrl;

    private Config sessionConfig;

    /**
     * Like every setter here, rejects null at once and lets a repeated call replace the earlier
     * value.
     */
    @Override
    public CallComponentBuilder senderIdGetter( AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter) {
      this.senderIdGetter = Preconditions.checkNotNull(senderIdGetter);
      return this;
    }

    @Override
    public CallComponentBuilder stateHandler( AdvancedAnnotationsAPI.StateHandler stateHandler) {
      this.stateHandler = Preconditions.checkNotNull(stateHandler);
      return this;
    }

    @Override
    public CallComponentBuilder initialSenderColor( AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor) {
      this.initialSenderColor = Preconditions.checkNotNull(initialSenderColor);
      return this;
    }

    @Override
    public CallComponentBuilder settingsUrl( AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl settingsUrl) {
      this.settingsUrl = Preconditions.checkNotNull(settingsUrl);
      return this;
    }

    @Override
    public CallComponentBuilder sessionConfig( Config config) {
      this.sessionConfig = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public CallComponentBuilder newAnnotationSender( AdvancedAnnotationsAPI.MessageSender newAnnotationSender) {
      this.newAnnotationSender = Preconditions.checkNotNull(newAnnotationSender);
      return this;
    }

    /**
     * Checks run in a fixed order and the first missing value throws; for example, with only the
     * Config unset, the message is Config's canonical name followed by " must be set".
     */
    @Override
    public CallComponent build() {
      if (module == null) {
        this.module = new CallComponent.Module();
      }
      if (senderIdGetter == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.SenderIdGetter.class.getCanonicalName() + " must be set");
      }
      if (initialSenderColor == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.InitialSenderColor.class.getCanonicalName() + " must be set");
      }
      if (newAnnotationSender == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.MessageSender.class.getCanonicalName() + " must be set");
      }
      if (stateHandler == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.StateHandler.class.getCanonicalName() + " must be set");
      }
      if (settingsUrl == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl.class.getCanonicalName() + " must be set");
      }
      if (sessionConfig == null) {
        throw new IllegalStateException(Config.class.getCanonicalName() + " must be set");
      }
      return new CallComponentImpl(this);
    }
  }

  /**
   * Per-call graph; its DoubleCheck providers make one annotations API, wrapper, container and
   * coordinator per CallComponentImpl, not per SDK.
   */
  private final class CallComponentImpl implements CallComponent {
    private Provider<AdvancedAnnotationsAPI.InitialSenderColor> initialSenderColorProvider;

    private Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider;

    private Provider<AdvancedAnnotationsAPI.MessageSender> newAnnotationSenderProvider;

    private Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider;

    private Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> settingsUrlProvider;

    private Provider<AdvancedAnnotationsAPI> advancedAnnotationsApiProvider;

    private Provider<CallCoordinatorImpl> provideCallCoordinator$sdk_releaseProvider;

    private Provider<AdvancedAnnotationsWrapper> provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider;

    private Provider<Config> sessionConfigProvider;

    private Provider<ViewGroup> advancedAnnotationsContainerProvider;

    private Provider<CallComponent> callComponentProvider;

    /**
     * Only built by CallComponentBuilder.build(), after every required value has been checked.
     */
    private CallComponentImpl(CallComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * Order matters: the API provider must exist before the wrapper and container providers that
     * take it, and callComponentProvider must exist before the coordinator provider that takes it.
     */
    private void initialize(final CallComponentBuilder builder) {
      // The caller's objects are wrapped as-is; these providers return the same instance every
      // time, so they need no DoubleCheck.
      this.initialSenderColorProvider = InstanceFactory.create(builder.initialSenderColor);
      this.senderIdGetterProvider = InstanceFactory.create(builder.senderIdGetter);
      this.newAnnotationSenderProvider = InstanceFactory.create(builder.newAnnotationSender);
      this.stateHandlerProvider = InstanceFactory.create(builder.stateHandler);
      this.settingsUrlProvider = InstanceFactory.create(builder.settingsUrl);
      // Mixes the root's Context, post-execution scheduler and NetworkConnector with this call's
      // five annotation callbacks; the API is built on the first get() and shared by every later
      // consumer in this call.
      this.advancedAnnotationsApiProvider =
          DoubleCheck.provider(CallComponent_Module_AdvancedAnnotationsApiFactory.create(builder.module, provideApplicationContext$sdk_releaseProvider, provideRxJava2PostExecutionScheduler$sdk_releaseProvider, provideNetworkConnectorProvider, initialSenderColorProvider, senderIdGetterProvider, newAnnotationSenderProvider, stateHandlerProvider, settingsUrlProvider));
      this.sessionConfigProvider = InstanceFactory.create(builder.sessionConfig);
      // Both the touch wrapper and the container are derived from the same memoized API, so they
      // always refer to one API instance.
      this.provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider =
          DoubleCheck.provider(CallComponent_Module_ProvideAdvancedAnnotationTouchWrapper$sdk_releaseFactory.create(builder.module, advancedAnnotationsApiProvider, sessionConfigProvider));
      this.advancedAnnotationsContainerProvider =
          DoubleCheck.provider(CallComponent_Module_AdvancedAnnotationsContainerFactory.create(builder.module, advancedAnnotationsApiProvider));
      // Exposes this component itself as a provider, so the coordinator factory receives the
      // component that owns it.
      this.callComponentProvider = InstanceFactory.create(this);
      // Lazy like the others, so the coordinator is only created when first requested, by which
      // time this component is fully initialized.
      this.provideCallCoordinator$sdk_releaseProvider =
          DoubleCheck.provider(CallComponent_Module_ProvideCallCoordinator$sdk_releaseFactory.create(builder.module, callComponentProvider));
    }

    /**
     * Triggers creation of the API on first call; repeated calls return the same object.
     */
    @Override
    public AdvancedAnnotationsAPI getAdvancedAnnotationsAPI() {
      return advancedAnnotationsApiProvider.get();
    }

    @Override
    public void inject(CallActivity activity) {
      injectCallActivity(activity);
    }

    @Override
    public void inject(MyVideoConsumerView myVideoConsumerView) {
      injectMyVideoConsumerView(myVideoConsumerView);
    }

    @Override
    public void inject(MyVideoProducerCameraView myVideoProducerCameraView) {
      injectMyVideoProducerCameraView(myVideoProducerCameraView);
    }

    @Override
    public void inject(MyVideoProducerPlayerView myVideoProducerPlayerView) {
      injectMyVideoProducerPlayerView(myVideoProducerPlayerView);
    }

    @Override
    public void inject(MyVideoProducerWrapper myVideoProducerWrapper) {
      injectMyVideoProducerWrapper(myVideoProducerWrapper);
    }

    @Override
    public void inject(ProgressivexImageView progressivexImageView) {
      injectProgressivexImageView(progressivexImageView);
    }

    @Override
    public void inject(MyScreenshareProducerWebView myScreenshareProducerWebView) {
      injectMyScreenshareProducerWebView(myScreenshareProducerWebView);
    }

    @Override
    public void inject(MyScreenshareConsumerView myScreenshareConsumerView) {
      
    }

    @Override
    public void inject(OverlayScreenshareProducer overlayScreenshareProducer) {
      
    }

    /**
     * Each injectMembers overload takes a different dependency type; the container, touch wrapper
     * and coordinator are memoized, so several activities injected from one component all receive
     * the same three objects.
     */
    private CallActivity injectCallActivity(CallActivity instance) {
      CallActivityInjector.injectMembers(instance, advancedAnnotationsContainerProvider.get());
      CallActivityInjector.injectMembers(instance, provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider.get());
      CallActivityInjector.injectMembers(instance, provideCallCoordinator$sdk_releaseProvider.get());
      return instance;
    }

    private MyVideoConsumerView injectMyVideoConsumerView(MyVideoConsumerView instance) {
      VideoConsumerViewInjector.injectMembers(instance, provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider.get());
      return instance;
    }

    private MyVideoProducerCameraView injectMyVideoProducerCameraView(MyVideoProducerCameraView instance) {
      // The camera view gets both the touch wrapper and the container, while the consumer, player,
      // wrapper and web views get only the wrapper.
      VideoProducerCameraViewInjector.injectMembers(instance, provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider.get());
      VideoProducerCameraViewInjector.injectMembers(instance, advancedAnnotationsContainerProvider.get());
      return instance;
    }

    private MyVideoProducerPlayerView injectMyVideoProducerPlayerView(MyVideoProducerPlayerView instance) {
      VideoProducerPlayerViewInjector.injectMembers(instance, provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider.get());
      return instance;
    }

    private MyVideoProducerWrapper injectMyVideoProducerWrapper(MyVideoProducerWrapper instance) {
      VideoProducerWrapperInjector.injectMembers(instance, provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider.get());
      return instance;
    }

    private ProgressivexImageView injectProgressivexImageView(ProgressivexImageView instance) {
      ProgressivexImageViewInjector.injectMembers(instance, provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider.get());
      ProgressivexImageViewInjector.injectMembers(instance, advancedAnnotationsContainerProvider.get());
      return instance;
    }

    private MyScreenshareProducerWebView injectMyScreenshareProducerWebView(MyScreenshareProducerWebView instance) {
      ScreenshareProducerWebViewInjector.injectMembers(instance, provideAdvancedAnnotationTouchWrapper$sdk_releaseProvider.get());
      return instance;
    }

    @Override
    public void inject(CallStep callStep) {
      injectCallStep(callStep);
    }

    /**
     * Call steps receive the API directly rather than the wrapper or container built around it.
     */
    private CallStep injectCallStep(CallStep instance) {
      CallStep_MembersInjector.injectAdvancedAnnotationsAPI(instance, advancedAnnotationsApiProvider.get());
      return instance;
    }
  }
}
