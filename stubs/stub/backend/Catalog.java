// Stand-in for the app's backend server, which can't be had here: the made-up, read-only content
// (courses, plans, weeks, days, training categories, trainings, exercises, rations, reasons and the
// welcome video). Ids are unique across all content kinds, so every id finds exactly one thing.
package stub.backend;

import static stub.backend.Json.obj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class Catalog {
  public record Exercise(int id, String name, String description, int level, boolean withWeight) {
    String video() { return media(name, "mp4"); }
    String preview() { return media(name, "jpg"); }
    String detailedVideo() { return media(name + "-detailed", "mp4"); }
  }

  public record Training(int id, Exercise exercise, int setsCount, int repeatsCount, int restTime) {}

  public record Category(int id, String name, String type, List<Training> trainings) {}

  public record Day(int id, int index, String name, List<Category> categories) {
    List<Training> trainings() {
      List<Training> all = new ArrayList<>();
      for (Category c : categories) all.addAll(c.trainings());
      return all;
    }
  }

  public record Week(int id, String name, List<Day> days) {}

  public record Plan(int id, String name, int sort, String description, List<Week> weeks) {}

  public record Course(int id, String name, String subName, String description, int sort,
      boolean free, List<Plan> plans) {}

  /** Made-up media address on this machine, like the welcome video's; the stand-in serves no media. */
  static String media(String name, String ext) {
    return "http://127.0.0.1:8080/video/" + name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "." + ext;
  }

  final List<Course> courses = new ArrayList<>();
  final Map<Integer, Object> byId = new HashMap<>();
  /** Parent of every plan, week, day, category and training. */
  final Map<Object, Object> parent = new IdentityHashMap<>();
  final List<Map<String, Object>> rations = new ArrayList<>();
  final List<Map<String, Object>> reasons = new ArrayList<>();
  final Map<String, Object> welcomeVideo;

  private int nextPlan = 201, nextWeek = 301, nextDay = 401, nextCategory = 501, nextTraining = 601;

  Catalog() {
    Exercise squat = ex(701, "Squat", "Feet shoulder-width apart, lower the hips and stand up.", 1, true);
    Exercise pushUp = ex(702, "Push-up", "Keep the body straight and lower the chest to the floor.", 1, false);
    Exercise plank = ex(703, "Plank", "Hold the body straight on forearms and toes.", 2, false);
    Exercise stretch = ex(704, "Stretch", "Slow stretching of the whole body.", 1, false);
    Exercise jacks = ex(705, "Jumping jacks", "Jump while spreading the arms and legs.", 1, false);

    // The free course: one plan, 2 weeks of 3 days, each day one category with two trainings.
    List<Week> freeWeeks = new ArrayList<>();
    for (int w = 1; w <= 2; w++) {
      List<Day> days = new ArrayList<>();
      for (int d = 0; d < 3; d++) {
        days.add(day(d, "Full body " + (d + 1), List.of(category("Workout", "exercise",
            List.of(training(jacks, 1, 30, 30), training(pushUp, 1, 10, 30))))));
      }
      freeWeeks.add(week("Week " + w, days));
    }
    course(101, "Start", "Free course", "Short daily workouts to get going.", 1, true,
        List.of(plan("Free plan", 1, "Six easy days over two weeks.", freeWeeks)));

    // The paid course: two plans of growing difficulty.
    List<Week> level1 = new ArrayList<>();
    for (int w = 1; w <= 2; w++) {
      List<Day> days = new ArrayList<>();
      for (int d = 0; d < 2; d++) {
        days.add(day(d, d == 0 ? "Legs" : "Upper body", List.of(
            category("Warm-up", "group", List.of(training(stretch, 1, 1, 0))),
            category("Main", "exercise", List.of(training(squat, 3, 12, 60), training(pushUp, 3, 10, 45))),
            category("Cool-down", "rest", List.of(training(plank, 1, 1, 0))))));
      }
      level1.add(week("Week " + w, days));
    }
    List<Day> level2Days = new ArrayList<>();
    for (int d = 0; d < 2; d++) {
      level2Days.add(day(d, "Power " + (d + 1), List.of(
          category("Main", "exercise", List.of(training(squat, 4, 8, 90), training(plank, 2, 1, 60))))));
    }
    course(102, "Strength", "Paid course", "Build strength with weights.", 2, false, List.of(
        plan("Level 1", 1, "Learn the basic movements.", level1),
        plan("Level 2", 2, "Heavier sets, fewer repeats.", List.of(week("Week 1", level2Days)))));

    welcomeVideo = obj("name", "Welcome", "subName", "Start here",
        "videoPreview", media("welcome", "jpg"), "video", media("welcome", "mp4"),
        "description", "How the app helps you train every day.");

    reasons.add(obj("id", 901, "name", "Why train", "description", "Reasons to keep going.",
        "video", media("why-train", "mp4"), "videoPreview", media("why-train", "jpg"),
        "motivations", List.of(
            obj("id", 911, "name", "Health", "sort", 1, "video", media("health", "mp4"),
                "videoPreview", media("health", "jpg")),
            obj("id", 912, "name", "Energy", "sort", 2, "video", media("energy", "mp4"),
                "videoPreview", null))));

    int portionId = 811, mealId = 821;
    String[][][] menu = {
        {{"Balanced", "Everything in moderation."},
            {"Breakfast", "Oatmeal", "Omelette"}, {"Lunch", "Chicken soup", "Rice with fish"}},
        {{"Vegetarian", "No meat, plenty of protein."},
            {"Breakfast", "Yogurt with berries", "Toast with avocado"}, {"Dinner", "Lentil stew", "Tofu salad"}}};
    for (int r = 0; r < menu.length; r++) {
      List<Object> portions = new ArrayList<>();
      for (int p = 1; p < menu[r].length; p++) {
        List<Object> meals = new ArrayList<>();
        for (int m = 1; m < menu[r][p].length; m++) {
          String meal = menu[r][p][m];
          meals.add(obj("id", mealId++, "name", meal, "description", meal + ", home made.",
              "calories", String.valueOf(250 + 50 * m + 100 * p), "image", media(meal, "jpg"),
              "video", media(meal, "mp4"), "videoPreview", media(meal + "-preview", "jpg")));
        }
        portions.add(obj("id", portionId++, "name", menu[r][p][0],
            "image", media(menu[r][0][0] + "-" + menu[r][p][0], "jpg"), "meals", meals));
      }
      rations.add(obj("id", 801 + r, "name", menu[r][0][0], "description", menu[r][0][1],
          "video", media(menu[r][0][0], "mp4"), "videoPreview", media(menu[r][0][0], "jpg"),
          "portions", portions));
    }
  }

  private Exercise ex(int id, String name, String description, int level, boolean withWeight) {
    return put(id, new Exercise(id, name, description, level, withWeight));
  }

  private Training training(Exercise e, int sets, int reps, int rest) {
    return put(nextTraining, new Training(nextTraining++, e, sets, reps, rest));
  }

  private Category category(String name, String type, List<Training> trainings) {
    return adopt(put(nextCategory, new Category(nextCategory++, name, type, trainings)), trainings);
  }

  private Day day(int index, String name, List<Category> categories) {
    return adopt(put(nextDay, new Day(nextDay++, index, name, categories)), categories);
  }

  private Week week(String name, List<Day> days) {
    return adopt(put(nextWeek, new Week(nextWeek++, name, days)), days);
  }

  private Plan plan(String name, int sort, String description, List<Week> weeks) {
    return adopt(put(nextPlan, new Plan(nextPlan++, name, sort, description, weeks)), weeks);
  }

  private void course(int id, String name, String subName, String description, int sort,
      boolean free, List<Plan> plans) {
    courses.add(adopt(put(id, new Course(id, name, subName, description, sort, free, plans)), plans));
  }

  private <T> T put(int id, T item) {
    byId.put(id, item);
    return item;
  }

  private <T> T adopt(T owner, List<?> children) {
    for (Object c : children) parent.put(c, owner);
    return owner;
  }

  /** The content item with this id if it is of the given kind, else null. */
  <T> T get(int id, Class<T> kind) {
    Object o = byId.get(id);
    return kind.isInstance(o) ? kind.cast(o) : null;
  }

  /** The nearest ancestor of the given kind, or null. */
  <T> T ancestor(Object item, Class<T> kind) {
    for (Object o = parent.get(item); o != null; o = parent.get(o)) {
      if (kind.isInstance(o)) return kind.cast(o);
    }
    return null;
  }

  List<Training> trainings(Plan p) {
    List<Training> all = new ArrayList<>();
    for (Week w : p.weeks()) for (Day d : w.days()) all.addAll(d.trainings());
    return all;
  }
}
