package app.agreement;

public class PageScreenProvider extends u0.j_2 {

  @Override
  public w0.a_2<?> a() {
    // Every call creates a separate PageScreen; none is shared.
    return new PageScreen();
  }
}
