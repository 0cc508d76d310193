package components;

import com.fenrelia.app.leadm.presentation.BaseApplication;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component of AppComponentFactory, with the entry points Hilt 2.42's runtime reads
 * from it: the fragment context fix flag and the retained component builder.
 */
public abstract class SingletonC
    implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        SingletonComponent,
        GeneratedComponent {
  /**
   * Fills the injected members of BaseApplication.
   */
  public abstract void injectBaseApplication(BaseApplication baseApplication);
}
