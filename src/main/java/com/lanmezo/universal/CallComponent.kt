/*
 * Per-call Dagger subcomponent, opened through SDKComponent.plus(). Because of CallScope, each
 * scoped binding lives exactly as long as one component instance. Its builder takes the call's
 * annotation callbacks, settings URL and session Config. The module combines these with the
 * parent's context, main scheduler and network connector into one AdvancedAnnotationsAPI, from
 * which the annotation container and the touch wrapper are derived. The views, the activity and
 * the call step listed under inject receive their fields from this graph.
 */
package com.lanmezo.universal

import android.content.Context
import android.view.ViewGroup
import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.DaggerAdvancedAnnotationsComponent
import com.lanmezo.libraries.network.NetworkConnector
import com.lanmezo.universal.internal.ui.CallActivity
import com.lanmezo.universal.internal.ui.OverlayScreenshareProducer
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView
import com.lanmezo.universal.internal.view.MyScreenshareProducerWebView
import com.lanmezo.universal.internal.view.MyVideoConsumerView
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView
import com.lanmezo.universal.internal.view.MyVideoProducerPlayerView
import com.lanmezo.universal.internal.view.MyVideoProducerWrapper
import com.lanmezo.universal.internal.view.ProgressivexImageView
import com.lanmezo.universal.model.Config
import com.lanmezo.universal.scenario.steps.CallStep
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper
import com.lanmezo.universal.util.AdvancedAnnotationsWrapperImpl
import dagger.BindsInstance
import dagger.Provides
import dagger.Subcomponent
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Named

@[CallScope Subcomponent(modules = [CallComponent.Module::class])]
interface CallComponent {

    @dagger.Module
    class Module {

        /**
         * Builds a separate annotations Dagger graph from the parent and builder bindings and
         * keeps only its API. CallScope makes this happen once per component, so the container and
         * the wrapper below share the same instance.
         */
        @CallScope
        @Provides
        fun advancedAnnotationsApi(
                @ApplicationContext context: Context,
                @MainScheduler mainScheduler: Scheduler,
                networkConnector: NetworkConnector,
                senderColor: AdvancedAnnotationsAPI.InitialSenderColor,
                senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter,
                newAnnotationSender: AdvancedAnnotationsAPI.MessageSender,
                stateHandler: AdvancedAnnotationsAPI.StateHandler,
                settingsUrl: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl
        ): AdvancedAnnotationsAPI {
            return DaggerAdvancedAnnotationsComponent.builder()
                .context(context)
                .senderIdGetter(senderIdGetter)
                .mainScheduler(mainScheduler)
                .messageSender(newAnnotationSender)
                .networkConnector(networkConnector)
                .initialSenderColor(senderColor)
                .stateHandler(stateHandler)
                .url(settingsUrl)
                .build()
                .getApi()
        }

        /**
         * The name lets the annotations overlay be injected as a ViewGroup without clashing with
         * other ViewGroup bindings. It is the container owned by the scoped API.
         */
        @CallScope
        @Provides
        @Named("advancedAnnotationsContainer")
        fun advancedAnnotationsContainer(advancedAnnotationsAPI: AdvancedAnnotationsAPI): ViewGroup {
            return advancedAnnotationsAPI.container
        }

        @Provides
        @CallScope

        @JvmName("provideAdvancedAnnotationTouchWrapper\$sdk_release")
        internal fun provideAdvancedAnnotationTouchWrapper(advancedAnnotationsAPI: AdvancedAnnotationsAPI, sessionConfig: Config): AdvancedAnnotationsWrapper {
            return AdvancedAnnotationsWrapperImpl(advancedAnnotationsAPI, sessionConfig)
        }

        /**
         * Dagger lets a component be requested by its own bindings, so the coordinator receives
         * the call graph it belongs to.
         */
        @Provides
        @CallScope
        @JvmName("provideCallCoordinator\$sdk_release")
        internal fun provideCallCoordinator(component: CallComponent): CallCoordinatorImpl {
            return CallCoordinatorImpl(component)
        }

        /**
         * Binds the interface to the same scoped instance, so injecting either type yields one
         * coordinator.
         */
        @Provides
        @CallScope
        @JvmName("provideCoordinator\$sdk_release")
        internal fun provideCoordinator(coordinator: CallCoordinatorImpl): CallCoordinator {
            return coordinator
        }
    }

    /**
     * All six instance setters must be called before build. Dagger's generated builder throws at
     * build for any non-nullable bound instance that was never set.
     */
    @Subcomponent.Builder
    interface Builder {

        fun build(): CallComponent

        @BindsInstance
        fun initialSenderColor(senderColor: AdvancedAnnotationsAPI.InitialSenderColor): Builder

        @BindsInstance
        fun newAnnotationSender(newAnnotationSender: AdvancedAnnotationsAPI.MessageSender): Builder

        @BindsInstance
        fun senderIdGetter(senderIdGetter: AdvancedAnnotationsAPI.SenderIdGetter): Builder

        @BindsInstance
        fun sessionConfig(sessionConfig: Config): Builder

        @BindsInstance
        fun settingsUrl(settingsUrl: AdvancedAnnotationsAPI.AdvancedAnnotationsSettingsUrl): Builder

        @BindsInstance
        fun stateHandler(stateHandler: AdvancedAnnotationsAPI.StateHandler): Builder
    }

    fun inject(progressivexImageView: ProgressivexImageView)

    fun inject(callStep: CallStep)

    fun inject(myScreenshareConsumerView: MyScreenshareConsumerView)

    fun inject(myScreenshareProducerWebView: MyScreenshareProducerWebView)

    fun inject(callActivity: CallActivity)

    fun inject(screenCastOverlay: OverlayScreenshareProducer)

    fun inject(myVideoProducerPlayerView: MyVideoProducerPlayerView)

    fun inject(myVideoProducerWrapper: MyVideoProducerWrapper)

    fun inject(myVideoConsumerView: MyVideoConsumerView)

    fun inject(myVideoProducerCameraView: MyVideoProducerCameraView)

    /**
     * Exposed so SDKInjectorImpl can clear the annotations API when the call component is
     * destroyed.
     */
    fun getAdvancedAnnotationsAPI(): AdvancedAnnotationsAPI
}
