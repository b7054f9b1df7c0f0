/*
 * Assembles the advanced-annotations object graph and hands out its single public entry point, the
 * AdvancedAnnotationsAPI. The nested Builder collects eight caller-supplied dependencies plus an
 * optional module, and refuses to build until every required one is set. The constructor then
 * chains providers so that each module-made object is created at most once per component and
 * shared by everything that needs it. For example, one container, settings interactor and
 * drawing-mode selector feed the event interpreter, the drawer and the API alike. Nothing is
 * actually constructed until getApi is first called, which pulls the whole chain on demand.
 */
package com.lanmezo.advancedannotations;

import android.content.Context;
import android.view.ViewGroup;

import com.lanmezo.advancedannotations.data.API;
import com.lanmezo.advancedannotations.domain.AdvancedAnnotationsRepository;
import com.lanmezo.advancedannotations.domain.drawer.AnnotationDrawer;
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector;
import com.lanmezo.advancedannotations.domain.event.EventInterpreter;
import com.lanmezo.advancedannotations.domain.event.EventInterpreterImpl;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl;
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor;
import com.lanmezo.libraries.network.NetworkConnector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class DaggerAdvancedAnnotationsComponent implements AdvancedAnnotationsComponent {
  private Provider<Context> contextProvider;

  private Provider<ViewGroup> provideContainer$advancedannotations_releaseProvider;

  private Provider<NetworkConnector> networkConnectorProvider;

  private Provider<API> provideAPI$advancedannotations_releaseProvider;

  private Provider<AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl> urlProvider;

  private Provider<AdvancedAnnotationsRepository> provideRepository$advancedannotations_releaseProvider;

  private Provider<SettingsInteractor> provideSettingsInteractor$advancedannotations_releaseProvider;

  private Provider<AdvancedAnnotationsAPI.InitialSenderColor> initialSenderColorProvider;

  private Provider<DrawingModeSelector> provideDrawingModeSelector$advancedannotations_releaseProvider;

  private Provider<Scheduler> mainSchedulerProvider;

  /**
   * Cached implementation instance; both the EventInterpreter.Out provider and the
   * EventInterpreter provider are produced from this one provider, so they derive from the same
   * object.
   */
  private Provider<EventInterpreterImpl> provideEventInterpreterImpl$advancedannotations_releaseProvider;

  private Provider<EventInterpreter.Out> provideEventInterpreterOut$advancedannotations_releaseProvider;

  private Provider<AdvancedAnnotationsAPI.SenderIdGetter> senderIdGetterProvider;

  /**
   * Feeds both the parser Out provider and the top-level API directly, so the API and the drawer's
   * parser stream come from one cached parser.
   */
  private Provider<AdvancedAnnotationsParserImpl> provideParserImpl$advancedannotations_releaseProvider;

  private Provider<AdvancedAnnotationsParser.Out> provideParserOut$advancedannotations_releaseProvider;

  private Provider<AnnotationDrawer> provideDrawer$advancedannotations_releaseProvider;

  private Provider<EventInterpreter> provideEventInterpreter$advancedannotations_releaseProvider;

  private Provider<AdvancedAnnotationsAPI.MessageSender> messageSenderProvider;

  private Provider<AdvancedAnnotationsAPI.StateHandler> stateHandlerProvider;

  private Provider<AdvancedAnnotationsAPI> provideAdvancedAnnotationAPI$advancedannotations_releaseProvider;

  /**
   * Private so the only way in is through Builder.build, which has already rejected every missing
   * dependency before this runs.
   */
  private DaggerAdvancedAnnotationsComponent(Builder builder) {

    initialize(builder);
  }

  /**
   * Each call returns a fresh builder, and each component it builds keeps its own cached
   * instances, so two components never share a drawer, parser or container.
   */
  public static AdvancedAnnotationsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Statement order matters: each provider is built from fields assigned earlier in this method,
   * so moving a line above one of its inputs would pass a null provider into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory wraps an already validated instance, so get() simply returns that same
    // object each time.
    this.contextProvider = InstanceFactory.create(builder.context);
    // DoubleCheck makes this provider create the container once on first get() and return the
    // cached one afterwards; the interpreter, drawer and API all rely on receiving this same
    // container.
    this.provideContainer$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideContainer$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, contextProvider));

    this.networkConnectorProvider = InstanceFactory.create(builder.networkConnector);
    this.provideAPI$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideAPI$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, networkConnectorProvider));

    this.urlProvider = InstanceFactory.create(builder.url);
    // The repository combines the cached API with the settings URL, and the settings interactor
    // below is built on top of it.
    this.provideRepository$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideRepository$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideAPI$advancedannotations_releaseProvider, urlProvider));

    this.provideSettingsInteractor$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideSettingsInteractor$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideRepository$advancedannotations_releaseProvider));

    this.initialSenderColorProvider = InstanceFactory.create(builder.initialSenderColor);
    this.provideDrawingModeSelector$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideDrawingModeSelector$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, initialSenderColorProvider));

    this.mainSchedulerProvider = InstanceFactory.create(builder.mainScheduler);
    // The interpreter implementation needs the shared container, drawing-mode selector, settings
    // interactor and main scheduler, so all four providers must already exist here.
    this.provideEventInterpreterImpl$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideEventInterpreterImpl$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideContainer$advancedannotations_releaseProvider, provideDrawingModeSelector$advancedannotations_releaseProvider, provideSettingsInteractor$advancedannotations_releaseProvider, mainSchedulerProvider));

    this.provideEventInterpreterOut$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideEventInterpreterOut$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideEventInterpreterImpl$advancedannotations_releaseProvider));

    this.senderIdGetterProvider = InstanceFactory.create(builder.senderIdGetter);
    // The parser depends on the interpreter's Out and the sender id getter, which is why it is
    // wired only after the interpreter chain.
    this.provideParserImpl$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideParserImpl$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideEventInterpreterOut$advancedannotations_releaseProvider, senderIdGetterProvider));

    this.provideParserOut$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideParserOut$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideParserImpl$advancedannotations_releaseProvider));

    // The drawer takes the most inputs: the container, settings, both Out providers and the
    // selector, plus the main scheduler, so it sits near the end of the chain.
    this.provideDrawer$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideDrawer$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideContainer$advancedannotations_releaseProvider, provideSettingsInteractor$advancedannotations_releaseProvider, provideParserOut$advancedannotations_releaseProvider, provideEventInterpreterOut$advancedannotations_releaseProvider, provideDrawingModeSelector$advancedannotations_releaseProvider, mainSchedulerProvider));

    this.provideEventInterpreter$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideEventInterpreter$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideEventInterpreterImpl$advancedannotations_releaseProvider));

    this.messageSenderProvider = InstanceFactory.create(builder.messageSender);
    this.stateHandlerProvider = InstanceFactory.create(builder.stateHandler);
    // Top-level API built last, from the shared container, settings, selector, drawer,
    // interpreter, parser implementation and the two caller-supplied callbacks.
    this.provideAdvancedAnnotationAPI$advancedannotations_releaseProvider = DoubleCheck.provider(AdvancedAnnotationsModule_ProvideAdvancedAnnotationAPI$advancedannotations_releaseFactory.create(builder.advancedAnnotationsModule, provideContainer$advancedannotations_releaseProvider, provideSettingsInteractor$advancedannotations_releaseProvider, provideDrawingModeSelector$advancedannotations_releaseProvider, provideDrawer$advancedannotations_releaseProvider, provideEventInterpreter$advancedannotations_releaseProvider, provideParserImpl$advancedannotations_releaseProvider, messageSenderProvider, stateHandlerProvider));
  }

  /**
   * The first call triggers construction of every object the API depends on; later calls return
   * the same cached API.
   */
  @Override
  public AdvancedAnnotationsAPI getApi() {
    return provideAdvancedAnnotationAPI$advancedannotations_releaseProvider.get();
  }

  /**
   * Gathers dependencies through chained setters; each setter returns this, so calls can be
   * written in any order before build.
   */
  private static final class Builder implements AdvancedAnnotationsComponent.Builder {
    /**
     * The only optional field; build substitutes a new default module when none was set.
     */
    private AdvancedAnnotationsModule advancedAnnotationsModule;

    private Context context;

    private Scheduler mainScheduler;

    private AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl url;

    private NetworkConnector networkConnector;

    private AdvancedAnnotationsAPI.MessageSender messageSender;

    private AdvancedAnnotationsAPI.StateHandler stateHandler;

    private AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter;

    private AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor;

    /**
     * Checks run in a fixed order and the first missing value stops the build, so with only
     * context set the error names the Scheduler type (its canonical name followed by "must be
     * set") even though six more values are also missing.
     */
    @Override
    public AdvancedAnnotationsComponent build() {
      // Assigning the default here also changes the builder, so a second build call reuses that
      // same module object.
      if (advancedAnnotationsModule == null) {
        this.advancedAnnotationsModule = new AdvancedAnnotationsModule();
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      if (mainScheduler == null) {
        throw new IllegalStateException(Scheduler.class.getCanonicalName() + " must be set");
      }
      if (url == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl.class.getCanonicalName() + " must be set");
      }
      if (networkConnector == null) {
        throw new IllegalStateException(NetworkConnector.class.getCanonicalName() + " must be set");
      }
      if (messageSender == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.MessageSender.class.getCanonicalName() + " must be set");
      }
      if (stateHandler == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.StateHandler.class.getCanonicalName() + " must be set");
      }
      if (senderIdGetter == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.SenderIdGetter.class.getCanonicalName() + " must be set");
      }
      if (initialSenderColor == null) {
        throw new IllegalStateException(AdvancedAnnotationsAPI.InitialSenderColor.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdvancedAnnotationsComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
     * right at the call instead of surfacing later as the IllegalStateException in build.
     */
    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Becomes the scheduler passed to both the event interpreter and the drawer.
     */
    @Override
    public Builder mainScheduler(Scheduler mainScheduler) {
      this.mainScheduler = Preconditions.checkNotNull(mainScheduler);
      return this;
    }

    /**
     * Consumed only by the repository, alongside the network-backed API.
     */
    @Override
    public Builder url(AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl url) {
      this.url = Preconditions.checkNotNull(url);
      return this;
    }

    /**
     * Used solely to create the cached data-layer API.
     */
    @Override
    public Builder networkConnector(NetworkConnector networkConnector) {
      this.networkConnector = Preconditions.checkNotNull(networkConnector);
      return this;
    }

    /**
     * Passed straight through to the top-level API, not to any inner object.
     */
    @Override
    public Builder messageSender(AdvancedAnnotationsAPI.MessageSender messageSender) {
      this.messageSender = Preconditions.checkNotNull(messageSender);
      return this;
    }

    @Override
    public Builder stateHandler(AdvancedAnnotationsAPI.StateHandler stateHandler) {
      this.stateHandler = Preconditions.checkNotNull(stateHandler);
      return this;
    }

    /**
     * Consumed only by the parser implementation.
     */
    @Override
    public Builder senderIdGetter(AdvancedAnnotationsAPI.SenderIdGetter senderIdGetter) {
      this.senderIdGetter = Preconditions.checkNotNull(senderIdGetter);
      return this;
    }

    /**
     * Read only by the drawing-mode selector; as with every setter here, calling it again before
     * build simply overwrites the earlier value.
     */
    @Override
    public Builder initialSenderColor(AdvancedAnnotationsAPI.InitialSenderColor initialSenderColor) {
      this.initialSenderColor = Preconditions.checkNotNull(initialSenderColor);
      return this;
    }
  }
}
