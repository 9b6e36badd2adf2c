/*
 * Checks that the Introspector picks up ListRepresentation_2BeanInfo and that its icons load at 16
 * and 32 pixels wide.
 */
package ListRepresentation;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.beans.Introspector;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class ListRepresentation_2BeanInfoTest {
  @Test
  void theIntrospectorGivesTheBeanItsIcons() throws Exception {
    BeanInfo beanInfo = Introspector.getBeanInfo(ListRepresentation_2.class);
    assertEquals(16, new ImageIcon(beanInfo.getIcon(BeanInfo.ICON_COLOR_16x16)).getIconWidth());
    assertEquals(32, new ImageIcon(beanInfo.getIcon(BeanInfo.ICON_COLOR_32x32)).getIconWidth());
    // A monochrome kind falls outside getIcon's switch and stays null.
    assertNull(beanInfo.getIcon(BeanInfo.ICON_MONO_16x16));
  }
}
