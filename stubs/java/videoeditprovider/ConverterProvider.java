// Stand-in for the video converter library: the shared converter.
package videoeditprovider;

import videoedit.VideoConverterHolder;
import videoeditimpl.VideoConverter;

public class ConverterProvider {
    public static VideoConverterHolder converter = new VideoConverter();
}
