package ContextListener;

// a representation listens to its independent interaction object through this interface

public interface ContextListener_2 {
  public void newContextInfos(); // new context infos are available
  public void newProperties(); // a new property was added
}
