/*
 * Gives bean tools a 16x16 or 32x32 colour icon for ListRepresentation_2, loaded by file name
 * relative to this class; other icon kinds get null.
 */
package ListRepresentation;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.SimpleBeanInfo;

public class ListRepresentation_2BeanInfo extends SimpleBeanInfo {

  public Image getIcon(int iconKind) {
    Image icon = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        icon = loadImage("ListRepresentation.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        icon = loadImage("ListRepresentationL.gif");
        break;
    }
    return icon;
  }
}
