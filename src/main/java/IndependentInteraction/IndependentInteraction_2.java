package IndependentInteraction;

import ContextListener.ContextListener_2;

import java.util.Vector;

// independent interaction object : the application addresses the representation through it,
// it gives the context infos and the properties to its listeners

public class IndependentInteraction_2 {
  Vector contextListeners = new Vector();
  Vector contextInfos = new Vector();
  Vector lastAddedProperty = new Vector(); // [property name, Vector of parameters]

  public void addContextListener(ContextListener_2 theListener) {
    contextListeners.add(theListener);
  }

  public void removeContextListener(ContextListener_2 theListener) {
    contextListeners.remove(theListener);
  }

  public void setContextInfos(Vector theContextInfos) {
    contextInfos = theContextInfos;
    // a copy, because a representation that adapts removes its listener and its replacement adds one
    Vector listeners = (Vector)contextListeners.clone();
    for (int i=0; i<listeners.size(); i++)
      ((ContextListener_2)listeners.elementAt(i)).newContextInfos();
  }

  public Vector getContextInfos() {
    return contextInfos;
  }

  public void addProperty(String propertyName, Vector propertyParam) {
    Vector propertyInfos = new Vector();
    propertyInfos.add(propertyName);
    propertyInfos.add(propertyParam);
    lastAddedProperty = propertyInfos;
    Vector listeners = (Vector)contextListeners.clone(); // a copy, as in setContextInfos
    for (int i=0; i<listeners.size(); i++)
      ((ContextListener_2)listeners.elementAt(i)).newProperties();
  }

  public Vector getLastAddedProperty() {
    return lastAddedProperty;
  }
}
